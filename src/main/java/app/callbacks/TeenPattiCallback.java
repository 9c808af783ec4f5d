/*
 * Retrofit callback that loads banners for two screens, chosen by mode. Mode 0 expects a
 * TeenPattiActivity target and shows the banner list in its pager, adds it to tables, or shows the
 * empty-banners or error state. Any other mode expects a HomeFragment, replaces its category
 * banner list with the reply, and hides the recycler when the list ends up empty. Failures and
 * unsuccessful replies change nothing for the HomeFragment.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.wd.games.TeenPattiActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.util.AIOApplication;

import app.betby.HomeFragment;
import app.ui2.ContestPagerAdapter;
import listeners.ResponseListener;
import text.font.ErrorResponseParser;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TeenPattiCallback implements Callback, ResponseListener {

    /**
     * 0 selects the TeenPattiActivity banners; any other value selects the HomeFragment category
     * banners.
     */
    public final int mode;
    /**
     * Cast per mode without checking, so a target of the wrong type throws ClassCastException.
     */
    public final Object target;

    public TeenPattiCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                if (response.isSuccessful()) {
                    Log.d("com.wd.games.TeenPattiActivity", "getAllBannersForPageApiCall Success - " + ((List) response.body()).toString());
                    List bannerList = (List) response.body();
                    TeenPattiActivity activity = ((TeenPattiActivity) target);
                    activity.getClass();
                    // A non-empty list is kept in tables and shown in the pager. An empty one
                    // stops the shimmer and shows the empty_banners text.
                    if (bannerList.size() > 0) {
                        activity.tables.addAll(bannerList);
                        ContestPagerAdapter bannerAdapter = new ContestPagerAdapter(activity.getSupportFragmentManager(),
                                bannerList, "com.wd.games.TeenPattiActivity", "Teenpatti Lobby Banner");
                        activity.bannerPager.setAdapter(bannerAdapter);
                        activity.bannerShimmer.setVisibility(View.GONE);
                        activity.bannerErrorText.setVisibility(View.GONE);
                    } else {
                        activity.bannerShimmer.setVisibility(View.GONE);
                        activity.bannerErrorText.setVisibility(View.VISIBLE);
                        activity.bannerErrorText.setText(activity.activity.getResources().getString(StringResources.empty_banners));
                    }
                } else {
                    // The server message is toasted only when the error body could be parsed; the
                    // banner error state is shown either way.
                    AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                    if (null != errorResponse) {
                        AIOApplication.showLongToast(((TeenPattiActivity) target).activity, errorResponse.getmMessage());
                    }
                    TeenPattiActivity activity = ((TeenPattiActivity) target);
                    activity.showBannerError();
                }
                break;
            default:
                if (response.isSuccessful()) {
                    HomeFragment homeFragment = (HomeFragment) target;
                    // The old category banners are cleared and the reply's items are added, so the
                    // list ends up equal to the reply. For example, 3 old and 5 new banners leave
                    // 5.
                    if(homeFragment.categoryBannerList.size() != 0)
                        homeFragment.categoryBannerList.clear();
                    homeFragment.categoryBannerList.addAll((Collection) response.body());
                    homeFragment.categoryBannersAdapter.notifyDataSetChanged();
                    // Visibility follows the final count: 0 hides the recycler, and any higher
                    // count shows it.
                    if(homeFragment.categoryBannerList.size() == 0)
                        homeFragment.categoryBannersRecycler.setVisibility(View.GONE);
                    else
                        homeFragment.categoryBannersRecycler.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0:
                // A network failure in mode 0 shows the banner error state; other modes ignore
                // failures.
                TeenPattiActivity activity = ((TeenPattiActivity) target);
                activity.showBannerError();
                break;
            default:
                break;
        }
    }
}
