/*
 * Handles clicks on the sports tabs of GameWebFragment2, with actionId choosing the tab. Action 0
 * opens WithdrawCashActivity1 without a transition. Each other action highlights its tab, sets the
 * host's pageType, productType and providerType strings, then calls loadGameDetails. Any actionId
 * outside 0 to 4 takes the default branch, which uses the same values as
 * GameJsInterface.onSessionRefresh.
 */
package app.betby;

import android.content.Intent;
import android.view.View;

import com.wd.games.WithdrawCashActivity1;
import com.wd.games.util.AIOApplication;

public final class SportsTabClickListener implements View.OnClickListener {
    public final int actionId;
    public final GameWebFragment2 host;

    public SportsTabClickListener(GameWebFragment2 host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int id = this.actionId;
        GameWebFragment2 gameWebFragment = this.host;
        switch (id) {
            case 0: {
                Intent gamesLobby = new Intent(gameWebFragment.context, WithdrawCashActivity1.class);
                AIOApplication.startActivityWithoutAnimation(gameWebFragment.context, gamesLobby);
                break;
            }
            // Each loading case assigns all three fields, an empty one included, so no value from
            // the tab chosen before carries over to loadGameDetails.
            case 1: {
                int defaultPage = GameWebFragment2.DEFAULT_PAGE;
                gameWebFragment.highlightFairExchange();
                gameWebFragment.pageType = "dc_sportsexchange";
                gameWebFragment.productType = "sportsexchange";
                gameWebFragment.providerType = "dreamsports";
                gameWebFragment.loadGameDetails();
                break;
            }
            // The exchange page keeps the fragment's default product "WD" and no provider.
            case 2: {
                int defaultPage = GameWebFragment2.DEFAULT_PAGE;
                gameWebFragment.highlightBetExchange();
                gameWebFragment.pageType = "exchange";
                gameWebFragment.productType = "WD";
                gameWebFragment.providerType = "";
                gameWebFragment.loadGameDetails();
                break;
            }
            case 3: {
                int defaultPage = GameWebFragment2.DEFAULT_PAGE;
                gameWebFragment.highlightLotusExchange();
                gameWebFragment.pageType = "seven_sports";
                gameWebFragment.productType = "sevens";
                gameWebFragment.providerType = "sevens";
                gameWebFragment.loadGameDetails();
                break;
            }
            case 4: {
                int defaultPage = GameWebFragment2.DEFAULT_PAGE;
                gameWebFragment.highlightSportsbook();
                gameWebFragment.pageType = "dc_sportsbook";
                gameWebFragment.productType = "sportsbook";
                gameWebFragment.providerType = "dreamsports";
                gameWebFragment.loadGameDetails();
                break;
            }
            // Reached for actionId 5 or higher and for any negative value.
            default: {
                int defaultPage = GameWebFragment2.DEFAULT_PAGE;
                gameWebFragment.highlightBetby();
                gameWebFragment.pageType = "betby";
                gameWebFragment.productType = "betby:sportsbook";
                gameWebFragment.providerType = "betby";
                gameWebFragment.loadGameDetails();
                break;
            }
        }
    }
}
