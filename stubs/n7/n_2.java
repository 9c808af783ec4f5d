// Stand-in for Material ExtendedFloatingActionButton internals (package-private in the served library): only what the app calls.
package n7;

import android.view.ViewGroup;

// A size of the extended button: paddings c and f, width, height and layout params.
public interface n_2 {
    int c();

    int f();

    int getWidth();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();
}
