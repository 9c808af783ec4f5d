// Stand-in for Material NavigationMenuPresenter internals (its menu adapter): only what the app calls.
package navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

public class DrawerMenuAdapter {
    public boolean updateSuspended;
    public MenuItemImpl checkedItem;

    public void setCheckedItem(MenuItemImpl item) {
        checkedItem = item;
    }
}
