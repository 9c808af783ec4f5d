/*
 * Callback that the host of the navigation menu implements to receive the tapped item.
 */
package app.ui2;

import com.wd.games.model.NavigationItemModel;

public interface NavigationListener {
    void onNavigationItemSelected(NavigationItemModel item);
}
