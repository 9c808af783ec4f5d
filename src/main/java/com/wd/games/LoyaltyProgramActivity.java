/*
 * Shows the loyalty privileges screen: onCreate inflates the layout into the parent's stub, wires
 * the slider, the know-more link and the back arrow, starts a shimmer placeholder and requests the
 * privileges data, handing the response to ApiCallback together with this activity. The request
 * goes through the static ApiClient.retrofit, which is built here only if no earlier screen has
 * built it, so the first screen to build it fixes the base URL for the process. onClick sends the
 * know-more link to the info screen and the back arrow to the lobby.
 */
package com.wd.games;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.callbacks.ApiCallback;
import app.callbacks.FeatureFlags;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.betby.OnItemSelectedListener;
import app.network.ApiClient;
import app.network.UserAgentInterceptor;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.AutoScrollViewPager;


import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoyaltyProgramActivity extends MainActivity implements View.OnClickListener, OnItemSelectedListener {

    /**
     * Set to this in onCreate, then used as the context for the auth-token lookup and passed to
     * the response callback.
     */
    public LoyaltyProgramActivity activity = null;
    public LinearLayout knowMoreLayout;
    public AppCompatTextView knowMoreText, errorText;
    public AppCompatImageView backButton;
    public ShimmerFrameLayout shimmerContainer;
    public AutoScrollViewPager viewPager;
    public List imgList;


    /**
     * Only the know-more layout and the back arrow have this listener; a tap on any other view
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == knowMoreLayout) {
            Intent intent = new Intent(this, LoyaltyProgramInfo.class);
            startActivity(intent);
        } else if (view == backButton) {
            Intent intent = new Intent(this, WDLobbyActivity.class);
            intent.putExtra("intent_from_activiy", "com.wd.games.LoyaltyProgramActivity");
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so the
            // lobby becomes the only screen and back from it will not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            this.startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStubLayoutAndHideTabs(LayoutIds.activity_loyalty_program);
        activity = this;
        AIOApplication.isBusy = false;
        viewPager = findViewById(ViewIds.privileges_slider);
        knowMoreLayout = findViewById(ViewIds.know_more_ll);
        knowMoreText = findViewById(ViewIds.know_more_tv);
        errorText = findViewById(ViewIds.error_lp_tv);
        shimmerContainer = findViewById(ViewIds.lp_shimmer);
        backButton = findViewById(ViewIds.back_lp_iv);
        AppCompatImageView loyaltyInfoButton = findViewById(ViewIds.loyalty_info);
        knowMoreLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        viewPager.setClipToPadding(false);
        // With clipping off, 50 px of side padding lets the neighbouring pages show at the edges,
        // and the negative margin draws them 15 px closer so they overlap slightly.
        viewPager.setPadding(50,0,50,0);
        viewPager.setPageMargin(-15);
        // Keeps two pages on each side of the current one alive, so swiping between nearby
        // privileges does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        knowMoreText.setPaintFlags(knowMoreText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Start the shimmer animation unless it is already running
        shimmerContainer.startShimmer();

        String aioApiKey = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(activity);
        // Build the shared Retrofit client on first use
        if (ApiClient.retrofit == null) {
            // The feature flag chooses between two hosts, and a wd.api.url system property, when
            // set, replaces that choice on the next line.
            String baseUrl = !FeatureFlags.enabledFlag.booleanValue() ? "https://api.play.example" : "https://qa.play.example";
            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor(ApiClient.userAgent));
            ApiClient.retrofit = new Retrofit.Builder().baseUrl(System.getProperty("wd.api.url", baseUrl)).addConverterFactory(GsonConverterFactory.create())
                    .client(builder.build()).build();
        }
        AIOServicesInterface loyaltyDataCall = ApiClient.retrofit.create(AIOServicesInterface.class);
        Call call = loyaltyDataCall.getLoyaltyPrivilegesObject(aioApiKey, authToken);
        call.enqueue(new ApiCallback(this, activity, 8));
    }
}
