/*
 * Click handler for a banner slide: it routes the stored banner through DeepLinkRouter, using the
 * owning fragment's slider tag and context.
 */
package app.betby;

import android.view.View;

import com.wd.games.model.AIOBannersResponse;

import app.storage.prefs.DeepLinkRouter;

public final class BannerClickListener implements View.OnClickListener  {
    /**
     * Mode number from the creator; BannerSlideFragment passes 0 for the normal image and 1 for
     * the big one, and every value takes the same route.
     */
    public final int action;
    public final BannerSlideFragment fragment;
    public final AIOBannersResponse banner;

    public BannerClickListener(BannerSlideFragment bannerSlideFragment, AIOBannersResponse aIOBannersResponse, int i) {
        this.action = i;
        this.fragment = bannerSlideFragment;
        this.banner = aIOBannersResponse;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DeepLinkRouter.navigate(this.fragment.sliderTag, this.banner, this.fragment.context);
                return;
            default:
                DeepLinkRouter.navigate(this.fragment.sliderTag, this.banner, this.fragment.context);
                return;
        }
    }
}
