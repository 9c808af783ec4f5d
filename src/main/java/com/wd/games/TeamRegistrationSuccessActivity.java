/*
 * Confirms that a team joined a contest, showing the contest's title, prize, team count and winner
 * count from a parcelable intent extra. It also sets up a cycling, auto-scrolling banner pager
 * and, when the network is up, requests the banners for the team_joined page; when it is down, it
 * shows an error label and a toast. The on-screen back button and the system back key both call
 * openContestDetail, which brings FantasyContestDetailActivity to the front with a success
 * message.
 */
package com.wd.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Scroller;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.model.ContestDetailsParcelable;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.AutoScrollViewPager;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.MultiResponseHandler;

public class TeamRegistrationSuccessActivity extends AIOActivity implements View.OnClickListener {

    public ShimmerFrameLayout bannerShimmer;
    public AutoScrollViewPager bannerPager;
    public TextView bannerLabel, titleText, prizeText, teamsCountText, winnersCountText;

    public static final int DEFAULT_VALUE = 0;
    public View backButton;
    /**
     * Null when the intent carries no contest details, and then the four text views keep their
     * layout text.
     */
    public ContestDetailsParcelable contestDetails;

    public TeamRegistrationSuccessActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.team_reg_success_layout);

        activity = this;

        if (getIntent().hasExtra("selected_match_id")) {
            getIntent().getExtras().getInt("selected_match_id");
        }
        if (getIntent().hasExtra("selected_contest_details_object")) {
            contestDetails = getIntent().getParcelableExtra("selected_contest_details_object");

        }
        winnersCountText = findViewById(ViewIds.txt_winner_count);
        teamsCountText = findViewById(ViewIds.txt_teams_count);
        prizeText = findViewById(ViewIds.team_prize);
        titleText = findViewById(ViewIds.contest_title);

        backButton = findViewById(ViewIds.btn_back);
        backButton.setOnClickListener(this);

        if (contestDetails != null) {
            titleText.setText(contestDetails.getmTitle());
            prizeText.setText("Rs. " + String.valueOf(contestDetails.getmTotalPrize()));
            teamsCountText.setText(String.valueOf(contestDetails.getmNumTeams()) + " Teams");
            winnersCountText.setText(String.valueOf(contestDetails.getmNumWinners()) + " Winners");
        }
        bannerLabel = findViewById(ViewIds.home_lbl_loadingbanner);

        bannerShimmer = findViewById(ViewIds.home_spinner_banner);
        bannerPager = findViewById(ViewIds.image_pager);
        bannerPager.setClipToPadding(false);
        // The padding is in pixels, and with clipToPadding off the neighbouring banners show at
        // the edges, 20 pixels apart.
        bannerPager.setPadding(40, 0, 40, 0);
        bannerPager.setPageMargin(20);
        AutoScrollViewPager pager = bannerPager;
        Scroller scroller = pager.scroller;
        if (scroller != null) {
            // Schedule the first automatic page change
            double interval = pager.interval;
            // This first delay is set before setInterval below, so it uses the pager's interval as
            // it stands now, not 4000 ms; e.g. a 250 ms scroll duration, both factors 1 and an
            // interval of 1500 give 1750 ms.
            long delay = (long) (scroller.getDuration() / pager.autoScrollFactor * pager.swipeScrollFactor + interval);
            // Clearing any pending message 0 first keeps only one scheduled page change.
            pager.scrollHandler.removeMessages(0);
            pager.scrollHandler.sendEmptyMessageDelayed(0, delay);
        }

        bannerPager.setInterval(4000L);
        bannerPager.setCycle(true);

        if (AIOApplication.isNetworkAvailable(activity)) {
            bannerShimmer.setVisibility(View.VISIBLE);
            final String aoi_api_key = this.activity.getResources().getString(StringResources.aoi_server_api_key);
            String loginAuthToken = AIOApplication.getLoginAuthToken(activity);
            // The reply is delivered to MultiResponseHandler, which is given this activity.
            AIOApplication.getBannersForPage2(aoi_api_key, loginAuthToken, "team_joined")
                    .enqueue(new MultiResponseHandler(this, 3));
        } else {
            showBannerError();
            AIOApplication.showLongToast(activity, activity.getResources().getString(StringResources.no_internet_err));
        }
    }

    public final void openContestDetail() {
        Intent intent = new Intent(activity, FantasyContestDetailActivity.class);
        intent.putExtra("team_registration_success", activity.getResources().getString(StringResources.team_registration_success));
        // CLEAR_TOP drops the activities above an existing contest detail screen, and SINGLE_TOP
        // hands it this intent instead of making a new one, so the user lands back on it rather
        // than on a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        AIOApplication.startActivityWithoutAnimation(activity, intent);
    }


    public final void showBannerError() {
        bannerShimmer.setVisibility(View.GONE);
        bannerLabel.setVisibility(View.VISIBLE);
        bannerLabel.setText(this.activity.getResources().getString(StringResources.error_loading_banners));

    }


    @Override
    public void onClick(View view) {

        if (view == backButton) {
            openContestDetail();
        }
    }

    @Override
    public final void onBackPressed() {
        // The superclass is not called, so back always goes to the contest detail screen instead
        // of just closing this one.
        openContestDetail();
    }
}
