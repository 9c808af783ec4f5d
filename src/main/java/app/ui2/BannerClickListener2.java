/*
 * Handles a tap on a home banner: it logs an analytics event named "Home2" with the page the
 * banner's call to action opens, then hands the banner, the lobby activity's class name and the
 * adapter's context to DeepLinkRouter.navigate.
 */
package app.ui2;

import android.view.View;

import com.wd.games.WDLobbyActivity;
import com.wd.games.model.AIOBannersResponse;

import app.analytics.AnalyticsLogger;
import app.storage.prefs.DeepLinkRouter;

public final class BannerClickListener2 implements View.OnClickListener
{
    public final HomeCategoriesAdapter adapter;
    public final int position;
    public BannerClickListener2(HomeCategoriesAdapter adapter, int position ) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HomeCategoriesAdapter adapter = this.adapter;
        // The item at the stored position is cast to AIOBannersResponse, so this listener only
        // works for an adapter whose items are banners, as in HomeCategoriesAdapter's non-zero
        // mode.
        AnalyticsLogger.logEvent(adapter.context, "Home2", ((AIOBannersResponse) adapter.items.get(position)).getmCallToAction().getmPageToOpen());

        final String className = "com.wd.games.WDLobbyActivity";
        int bonusId =  WDLobbyActivity.INITIAL_STATE;

        DeepLinkRouter.navigate(className, (AIOBannersResponse) adapter.items.get(position),adapter.context);
    }
}
