/*
 * Handles taps on a navigation drawer row. The row titled "Usage & Terms", matched ignoring case,
 * toggles an inline submenu instead of navigating. Every other row stores its title as the current
 * screen, closes the menu and passes the item to the adapter's context, which must implement
 * NavigationListener or the cast throws.
 */
package app.ui2;

import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.model.NavigationItemModel;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

public final class NavigationItemClickListener implements View.OnClickListener {
    public final BankAndNavigationAdapter adapter;
    public final int position;
    public final NavigationItemViewHolder holder;
    public NavigationItemClickListener(BankAndNavigationAdapter adapter, int position, NavigationItemViewHolder holder, NavigationItemModel item) {
        this.item = item;
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }
    public final NavigationItemModel item;
    @Override
    public void onClick(View view) {
        // The title is read from the adapter's list at the stored position rather than from item,
        // so both must still refer to the same entry when tapped.
        if (((ArrayList<NavigationItemModel>) adapter.items).get(position).getTitle()
                .equalsIgnoreCase("Usage & Terms")) {

            NavigationItemViewHolder holder = this.holder;

            if (holder.subItemsRecycler.getVisibility() == View.VISIBLE) {
                // Collapse
                holder.subItemsRecycler.setVisibility(View.GONE);
                holder.arrowDown.setVisibility(View.VISIBLE);
                holder.arrowUp.setVisibility(View.INVISIBLE);
            } else {
                // Expand
                holder.arrowDown.setVisibility(View.INVISIBLE);
                holder.arrowUp.setVisibility(View.VISIBLE);
                // Each expand builds a new BankAndMenuAdapter over adapter.itemList and attaches
                // it, so the submenu reflects that list as it is at that moment.
                holder.subItemsRecycler.setVisibility(View.VISIBLE);

                // Setup submenu adapter
                BankAndMenuAdapter subAdapter =
                        new BankAndMenuAdapter(adapter.context, (ArrayList) adapter.itemList,1);

                AppHelpers.setLinearLayout(1, holder.subItemsRecycler);
                holder.subItemsRecycler.setAdapter(subAdapter);
            }
        } else {
            // Updated before closeMenu and the host callback run, so both already see the new
            // screen name.
            AIOApplication.currentScreen = item.getTitle();

            adapter.closeMenu();

            // Navigation callback to host
            ((NavigationListener) adapter.context).onNavigationItemSelected(item);
        }
    }

}
