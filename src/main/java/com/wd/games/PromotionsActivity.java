/*
 * Lists promotional banners. onCreate hooks an adapter to the shared promotionList, shows a
 * shimmer placeholder and hides the list and info text. It then requests banners for page id "33"
 * with callback l8_2. It also prepares a hidden promo popup with its own WebView, close and play
 * buttons. Clicks on the popup background or close button hide it, back finishes without an exit
 * animation, and play hides the popup and routes through DeepLinkRouter when banners is set.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.l8_2;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.AIOBannersResponse;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;

import app.network.ApiClient;

import listeners.PromotionItemListener;

import app.ui2.PromotionsAdapter;

import app.storage.prefs.DeepLinkRouter;

import ads.core.MultiTargetWebViewClient;

import retrofit2.Call;

public class PromotionsActivity extends MainActivity implements View.OnClickListener, PromotionItemListener {

    public PromotionsActivity activity;
    public RecyclerView promotionsRecyclerView;
    public ImageView backButton;
    public PromotionsAdapter adapter;
    /**
     * The adapter is given this exact list object, so items added to it later appear in the
     * adapter without being assigned again.
     */
    public final ArrayList promotionList = new ArrayList<>();
    public ShimmerFrameLayout shimmerLayout;
    public TextView infoText;
    public View popupView;
    public WebView promoWebView;
    public ImageView closeButton, promoImage;
    public Button playButton;
    public TextView promoTitle, promoDesc;
    public AIOBannersResponse banners;
    public static final int defaultFlag = 0;

    @Override
    public void onClick(View v) {
        // The popup container itself is clickable, so a tap outside its content also dismisses it.
        if (v == popupView || v == closeButton) {
            popupView.setVisibility(View.GONE);

        } else if (v == backButton) {
            finish();
            // Passing 0 for both animations suppresses the exit transition.
            overridePendingTransition(0, 0);

        } else if (v == playButton) {
            popupView.setVisibility(View.GONE);
            if (banners != null) {
                // Without a banners value, the play button only closes the popup.
                DeepLinkRouter.navigate("PromotionsActivity", banners, activity);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateStubLayout(LayoutIds.activity_rv);
        activity = this;
        backButton = findViewById(ViewIds.navigateBack);
        backButton.setOnClickListener(this);

        TextView title = findViewById(ViewIds.tvTitle);
        title.setText("Promotions");
        infoText = findViewById(ViewIds.txt_msg_info);
        shimmerLayout = findViewById(ViewIds.shimmerLayout);

        //initialize promotions adapter
        PromotionsAdapter promotionsAdapter = new PromotionsAdapter();
        promotionsAdapter.items = promotionList;
        promotionsAdapter.context = activity;
        try {
            // The activity acts as the adapter's item listener through PromotionItemListener.
            promotionsAdapter.listener = activity;
        } catch (Exception e) {
        }
        adapter = promotionsAdapter;

        //recyclerview
        promotionsRecyclerView = findViewById(ViewIds.promotions_recyclerView);
        AppHelpers.setLinearLayout(1, promotionsRecyclerView);
        promotionsRecyclerView.setAdapter(adapter);

        // Clearing in place keeps the list the adapter already holds; a new list would cut the
        // adapter off from later updates.
        if (promotionList.size() != 0) {
            promotionList.clear();
        }

        if (infoText.getVisibility() == View.VISIBLE) {
            infoText.setVisibility(View.GONE);
        }

        //adding shimmer layout
        if (shimmerLayout.getVisibility() == View.GONE) {
            shimmerLayout.setVisibility(View.VISIBLE);
        }

        // The list stays hidden with the shimmer showing while the request is in flight.
        promotionsRecyclerView.setVisibility(View.GONE);
        AIOServicesInterface service = ApiClient.getApiClient().create(AIOServicesInterface.class);
        // The request sends the API key, the login token and the page id "33" as it stands.
        Call call = service.getBannersByPageId(activity.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity), "33");
        call.enqueue(new l8_2(this, 26));

        popupView = findViewById(ViewIds.promo_popup_id);

        popupView.setOnClickListener(this);
        promoWebView = findViewById(ViewIds.lobby_promo_webview);
        WebSettings webSettings = promoWebView.getSettings();
        // The promo WebView gets JavaScript enabled but not the DOM storage or database settings
        // used in the game screens.
        webSettings.setJavaScriptEnabled(true);
        promoWebView.setWebViewClient(new MultiTargetWebViewClient(this, 12));

        TextView htmlTxt = findViewById(ViewIds.lobby_promo_htmltxt);
        promoTitle = findViewById(ViewIds.txt_promo_title);
        closeButton = findViewById(ViewIds.btn_promo_close);
        promoDesc = findViewById(ViewIds.txt_promo_desc);
        promoImage = findViewById(ViewIds.img_promotion);
        playButton = findViewById(ViewIds.btn_promotion_play);

        closeButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

    }

}
