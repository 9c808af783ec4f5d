/*
 * Banner results replace the contents of HomeFragment.banners, and the banner pager is shown only
 * when that list is non-empty. Both error paths go through showBannerError.
 */
package app.banners;

import android.view.View;

import com.wd.games.model.AIOBannersResponse;

import java.util.Collection;
import java.util.List;

import app.betby.HomeFragment;
import app.callbacks.StringResources;
import app.network.ApiResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The lobby tab's banner answer (getBannersByPageId): the banners fill HomeFragment's slider, an
 * empty answer shows the no-banners text, and an error or failure shows the banner error. kind 5
 * is HomeFragment's.
 */
public final class BannersCallback extends ApiResponseCallback<List<AIOBannersResponse>> {
    public final HomeFragment fragment;
    public final int kind;

    public BannersCallback(HomeFragment fragment, int kind) {
        super(fragment.context, 0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccessResponse(Response response) {
        HomeFragment fragment = this.fragment;
        // The body is cast to a raw Collection, so a null body is handled like an empty answer.
        Collection banners = (Collection) response.body();
        fragment.bannerShimmer.setVisibility(View.GONE);
        // Clearing before adding means a repeated load replaces the old banners rather than
        // appending duplicates.
        fragment.banners.clear();
        if (banners != null) {
            fragment.banners.addAll(banners);
        }
        if (fragment.banners.size() > 0) {
            fragment.bannersAreaView.setVisibility(View.VISIBLE);
            fragment.bannerPager.setVisibility(View.VISIBLE);
            // This assumes the pager's adapter was set before the request, since getAdapter() is
            // dereferenced directly.
            fragment.bannerPager.getAdapter().notifyDataSetChanged();
        } else {
            fragment.bannerPager.setVisibility(View.GONE);
            fragment.loadingBannerLabel.setText(fragment.context.getResources().getString(StringResources.empty_banners));
        }
    }

    @Override
    public void onErrorResponse(Response response) {
        fragment.showBannerError();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The base class handles the failure first, and then the fragment shows its banner error.
        super.onFailure(call, t);
        fragment.showBannerError();
    }
}
