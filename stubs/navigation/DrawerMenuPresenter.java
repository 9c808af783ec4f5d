// Stand-in for Material NavigationMenuPresenter internals (package-private in the served library): only what the app calls.
package navigation;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public abstract class DrawerMenuPresenter implements MenuPresenter {
    public DrawerMenuAdapter adapter;
    public MenuBuilder menu;
}
