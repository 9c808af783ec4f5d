/*
 * Tap handler for a lobby slider banner: it logs the click with the fragment's tag and the
 * banner's page-to-open, then routes the banner through DeepLinkRouter under a fixed lobby
 * activity tag.
 */
package app.betby;

import android.view.View;

import com.wd.games.WDLobbyActivity;
import com.wd.games.model.AIOBannersResponse;

import app.analytics.AnalyticsLogger;
import app.storage.prefs.DeepLinkRouter;

public final class LobbySliderClickListener implements View.OnClickListener {
    public final LobbySliderFragment fragment;

    @Override
    public final void onClick(View view) {
        LobbySliderFragment lobbySliderFragment = this.fragment;
        // The banner is looked up at columnCount - 1 on every tap, so the list must still hold it
        // when the tap happens.
        AnalyticsLogger.logBannerClick(lobbySliderFragment.context, lobbySliderFragment.tag, ((AIOBannersResponse) lobbySliderFragment.banners.get(lobbySliderFragment.columnCount - 1)).getmCallToAction().getmPageToOpen());
        int initialState = WDLobbyActivity.INITIAL_STATE;
        DeepLinkRouter.navigate("com.wd.games.WDLobbyActivity", (AIOBannersResponse) lobbySliderFragment.banners.get(lobbySliderFragment.columnCount - 1), lobbySliderFragment.context);
    }

    public LobbySliderClickListener(LobbySliderFragment lobbySliderFragment) {
        this.fragment = lobbySliderFragment;
    }

}
