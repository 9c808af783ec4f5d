/*
 * Handles a click on a lobby section header, choosing what to do from the fixed action code and
 * the text the header's buttons show at click time. Action 0 opens the category at position only
 * while the secondary button reads "Show All". Any other action checks the primary button's label:
 * it switches the hosting lobby activity to page 0 or page 1, or otherwise opens the category. The
 * decision rests on the button text alone, so changing those labels changes the route.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import com.wd.games.WDLobbyActivity;

public final class GameSectionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means the secondary button was tapped, and any other value
     * means the primary one.
     */
    public final int action;
    public final LobbyAdapter owner;
    public final NavigationHeaderViewHolder holder;
    public final int position;

    public GameSectionClickListener(LobbyAdapter owner, NavigationHeaderViewHolder holder, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        int action = this.action;
        int position = this.position;
        LobbyAdapter owner = this.owner;
        NavigationHeaderViewHolder holder = this.holder;
        switch (action) {
            case 0:
                if (holder.secondaryButton.getText().toString().equalsIgnoreCase("Show All")) {
                    LobbyAdapter.openCategory(owner, position);
                    return;
                }
                return;
            default:
                if (holder.primaryButton.getText().toString().equalsIgnoreCase("Go To Live Casino")) {
                    Context context = owner.context;
                    // Page switching needs the adapter's context to be the lobby activity; with
                    // any other context the click does nothing.
                    if (context != null && (context instanceof WDLobbyActivity)) {
                        ((WDLobbyActivity) context).selectPage(0);
                        return;
                    }
                    return;
                } else if (holder.primaryButton.getText().toString().equalsIgnoreCase("Go To Casino")) {
                    Context context2 = owner.context;
                    if (context2 != null && (context2 instanceof WDLobbyActivity)) {
                        ((WDLobbyActivity) context2).selectPage(1);
                        return;
                    }
                    return;
                } else {
                    LobbyAdapter.openCategory(owner, position);
                    return;
                }
        }
    }
}
