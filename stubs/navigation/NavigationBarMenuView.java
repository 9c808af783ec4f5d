// Stand-in for Material NavigationBarMenuView internals (private in the served library): only what the app calls.
package navigation;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class NavigationBarMenuView {
    public MenuBuilder b0;
    public MenuPresenter a0;
}
