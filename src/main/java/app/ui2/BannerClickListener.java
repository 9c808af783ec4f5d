/*
 * Handles a tap on one promotion banner. It first logs a "Promotions" analytics event that carries
 * the page the banner's call to action opens. It then routes through DeepLinkRouter with the
 * banner and the owning adapter's context, so the owner needs a usable context before any click.
 */
package app.ui2;

import android.view.View;

import app.storage.prefs.DeepLinkRouter;
import app.analytics.AnalyticsLogger;

import com.wd.games.model.AIOBannersResponse;

public final class BannerClickListener implements View.OnClickListener {
    public final AIOBannersResponse banner;
    public final PromotionsAdapter owner;

    public BannerClickListener(PromotionsAdapter promotionsAdapter, AIOBannersResponse aIOBannersResponse) {
        this.owner = promotionsAdapter;
        this.banner = aIOBannersResponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PromotionsAdapter adapter = this.owner;
        AnalyticsLogger.logEvent(adapter.context, "Promotions", this.banner.getmCallToAction().getmPageToOpen());
        DeepLinkRouter.navigate("PromotionsActivity", this.banner, adapter.context);
    }
}
