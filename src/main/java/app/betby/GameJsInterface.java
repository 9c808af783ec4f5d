/*
 * Bridges page JavaScript to the host GameWebFragment2 through @JavascriptInterface methods.
 * onRecharge opens DepositActivityNew without a transition. onSessionRefresh gives the host the
 * same highlight, pageType, productType and providerType as the default branch of
 * SportsTabClickListener, then calls loadGameDetails.
 */
package app.betby;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.wd.games.DepositActivityNew;
import com.wd.games.util.AIOApplication;

public final class GameJsInterface {
    public final GameWebFragment2 host;

    public GameJsInterface(GameWebFragment2 host) {
        this.host = host;
    }

    @JavascriptInterface
    public void onRecharge() {
        Intent allDepositIntent = new Intent(host.context, DepositActivityNew.class);
        AIOApplication.startActivityWithoutAnimation(host.context, allDepositIntent);
    }

    @JavascriptInterface
    public void onSessionRefresh() {
        int defaultPage = GameWebFragment2.DEFAULT_PAGE;
        GameWebFragment2 gameWebFragment = host;
        gameWebFragment.highlightBetby();
        gameWebFragment.pageType = "betby";
        gameWebFragment.productType = "betby:sportsbook";
        gameWebFragment.providerType = "betby";
        gameWebFragment.loadGameDetails();
    }
}
