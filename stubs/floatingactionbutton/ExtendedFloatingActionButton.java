// Stand-in for Material ExtendedFloatingActionButton internals (package-private in the served library): only what the app calls.
package floatingactionbutton;

public class ExtendedFloatingActionButton {
    public int collapsedSize;
    public int collapsedPadding;

    public int getCollapsedSize() {
        return collapsedSize;
    }

    public int getCollapsedPadding() {
        return collapsedPadding;
    }
}
