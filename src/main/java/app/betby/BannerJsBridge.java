/*
 * Exposes three methods to JavaScript in a WebView owned by HomeFragment. Banner clicks and
 * recharge requests open a lobby page or the deposit screen through AIOApplication, and a session
 * refresh reloads the fragment's sportsbook widget. All of them go through the fragment held in
 * the final field.
 */
package app.betby;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.wd.games.DepositActivityNew;
import com.wd.games.WDLobbyActivity;
import com.wd.games.util.AIOApplication;

public final class BannerJsBridge {
    public final HomeFragment fragment;

    public BannerJsBridge(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    /**
     * Runs when page script calls it; it builds an intent for the lobby with page 3 and the
     * lobby's own page tag, flagged as coming from deep linking.
     */
    @JavascriptInterface
    public void onBannerClick() {
        Intent intent =
                new Intent(fragment.context, WDLobbyActivity.class);
        intent.putExtra("lobby_navigate_to_page", 3);
        intent.putExtra("to_open_pagetag",
                "com.wd.games.WDLobbyActivity");
        intent.putExtra("is_coming_from_deeplinking", true);
        // The flags are added to the existing ones, so the lobby is opened with these launch flags
        // on top of any already set.
        intent.addFlags(0x14000000);
        AIOApplication.startActivityWithoutAnimation(fragment.context, intent);
    }

    @JavascriptInterface
    public void onRecharge() {
        Intent intent =
                new Intent(fragment.context, DepositActivityNew.class);
        AIOApplication.startActivityWithoutAnimation(fragment.context, intent);
    }

    @JavascriptInterface
    public void onSessionRefresh() {
        // Calls back into the fragment rather than reloading here, so the reload follows whatever
        // loadSportsbookWidget does.
        fragment.loadSportsbookWidget();
    }
}
