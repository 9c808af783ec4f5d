/*
 * Dispatches clicks on HomeFragment controls by the integer action id fixed at construction. Id 0
 * runs a game search with the fragment's text and provider filter, 1 opens withdrawals, 2 and 3
 * move to that lobby page, and any other id opens the affiliate screen. Page moves switch in place
 * when the fragment already sits in the lobby, and otherwise start the lobby with the target page
 * in its extras.
 */
package app.betby;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wd.games.AffiliateActivity;
import com.wd.games.WDLobbyActivity;
import com.wd.games.WithdrawCashActivity1;
import com.wd.games.util.AIOApplication;

public final class NavigationClickListener implements View.OnClickListener {
    public final int actionId;
    public final HomeFragment host;

    public NavigationClickListener(HomeFragment host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int id = this.actionId;
        HomeFragment homeFragment = this.host;

        switch (id) {
            case 0:
                // The search runs only when the field has text; an empty field makes the click do
                // nothing.
                if (!homeFragment.searchEdit.getText().toString().isEmpty()
                    && homeFragment.searchEdit.getText().toString().length() > 0) {
                    homeFragment.searchGames(homeFragment.providerFilter,
                        homeFragment.searchEdit.getText().toString());
                }
                return;

            case 1:
                Intent withdrawCashIntent =
                    new Intent(homeFragment.context, WithdrawCashActivity1.class);
                AIOApplication.startActivityWithoutAnimation(homeFragment.context, withdrawCashIntent);
                return;

            case 2:
                // The shared static retryCount is set to the target page number before the page
                // changes.
                AIOApplication.retryCount = 2;
                // Inside the lobby the page is switched directly; from any other host a new lobby
                // is started with page 2 and the deep-link flag in its extras.
                if (homeFragment.context instanceof WDLobbyActivity) {
                    ((WDLobbyActivity) homeFragment.context).selectPage(2);
                } else {
                    Intent lobbyIntent =
                        new Intent(homeFragment.context, WDLobbyActivity.class);
                    lobbyIntent.putExtra("lobby_navigate_to_page", 2);
                    lobbyIntent.putExtra("is_coming_from_deeplinking", true);
                    lobbyIntent.addFlags(0x14000000);
                    AIOApplication.startActivityWithoutAnimation(homeFragment.context, lobbyIntent);
                }
                return;

            case 3:
                // Same as id 2, but for page 3.
                AIOApplication.retryCount = 3;
                if (homeFragment.context instanceof WDLobbyActivity) {
                    ((WDLobbyActivity) homeFragment.context).selectPage(3);
                } else {
                    Intent lobbyIntent =
                        new Intent(homeFragment.context, WDLobbyActivity.class);
                    lobbyIntent.putExtra("lobby_navigate_to_page", 3);
                    lobbyIntent.putExtra("is_coming_from_deeplinking", true);
                    lobbyIntent.addFlags(0x14000000);
                    AIOApplication.startActivityWithoutAnimation(homeFragment.context, lobbyIntent);
                }
                return;

            // Any id other than 0 to 3, e.g. 7, lands here and opens the affiliate screen.
            default:
                Intent affiliateIntent =
                    new Intent(homeFragment.context, AffiliateActivity.class);
                AIOApplication.startActivityWithoutAnimation(homeFragment.context, affiliateIntent);
        }
    }
}
