/*
 * Shows FAQ entries in five tabs and fetches each group from the server when its tab is chosen.
 * onCreate pairs each tab with its indicator view by array position, picks the starting group from
 * the "intent_from_activiy" extra, and calls loadFaqs, which queues a request whose reply goes to
 * a FaqSignUpCallback. showFaqList turns a JSON array string into list items with Gson and gives
 * them to a MultiTypeAdapter, or shows an error when given null. gson and responseType are only
 * set at the end of onCreate, after the first request is queued, and showFaqList depends on both.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.wd.games.ApiCalls.AIOServicesInterface;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.FaqSignUpCallback;
import app.callbacks.FeatureFlags;
import app.callbacks.ColorIds;

import app.network.ApiClient;
import app.network.UserAgentInterceptor;

import app.ui2.MultiTypeAdapter;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FAQActivity extends MainActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    public ArrayList items = new ArrayList<>();
    /**
     * Per-language FAQ JSON keyed by language name. onItemSelected does nothing while it is null.
     */
    public JSONObject faqJson = null;
    public FAQActivity activity;
    public TextView titleTextView;
    public View backView, homeFaqView, casinoFaqView, liveCasinoFaqView, depositFaqView, withdrawFaqView;
    public TextView homeFaqTab, casinoFaqTab, liveCasinoFaqTab, withdrawFaqTab, depositFaqTab;
    public AppCompatTextView errorMessageView;
    public Spinner languageSpinner;
    /**
     * faqTabs and faqViews are parallel arrays: index i of each belongs to the same group, in the
     * order home, casino, live casino, deposit, withdraw. selectTab relies on this pairing.
     */
    public TextView[] faqTabs;
    public View[] faqViews;
    public RecyclerView faqRecyclerView;
    public Gson gson;
    public Type responseType;
    public String selectedLanguage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStubLayout(LayoutIds.activity_faq);
        activity = this;
        homeFaqView = findViewById(ViewIds.home_faq_view);
        casinoFaqView = findViewById(ViewIds.casino_faq_view);
        liveCasinoFaqView = findViewById(ViewIds.live_casino_faq_view);
        depositFaqView = findViewById(ViewIds.deposit_faq_view);
        withdrawFaqView = findViewById(ViewIds.withdraw_faq_view);
        errorMessageView = findViewById(ViewIds.error_msg);
        backView = findViewById(ViewIds.navigateBack);
        homeFaqTab = findViewById(ViewIds.txt_home_faq);
        casinoFaqTab = findViewById(ViewIds.txt_casino_faq);
        liveCasinoFaqTab = findViewById(ViewIds.txt_live_casino_faq);
        depositFaqTab = findViewById(ViewIds.txt_deposit_faq);
        withdrawFaqTab = findViewById(ViewIds.txt_withdraw_faq);
        titleTextView = (TextView) findViewById(ViewIds.tvTitle);
        languageSpinner = findViewById(ViewIds.language_tv);
        faqTabs = new TextView[]{homeFaqTab, casinoFaqTab, liveCasinoFaqTab, depositFaqTab, withdrawFaqTab};
        faqViews = new View[]{homeFaqView, casinoFaqView, liveCasinoFaqView, depositFaqView, withdrawFaqView};
        homeFaqTab.setOnClickListener(this);
        casinoFaqTab.setOnClickListener(this);
        liveCasinoFaqTab.setOnClickListener(this);
        depositFaqTab.setOnClickListener(this);
        withdrawFaqTab.setOnClickListener(this);
        backView.setOnClickListener(this);
        faqRecyclerView = (RecyclerView) findViewById(ViewIds.faq_recyclerview);
        faqRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        faqRecyclerView.setLayoutManager(layoutManager);
        // The divider follows the layout manager's orientation, so it is drawn between rows.
        faqRecyclerView.addItemDecoration(new DividerItemDecoration(faqRecyclerView.getContext(), ((LinearLayoutManager) layoutManager).getOrientation()));
        titleTextView.setText("FAQs");
        // The extra is compared ignoring case, so "DEPOSIT ACTIVITY" also matches. Any other value
        // selects no tab and loads nothing. With no extra, Home FAQs load without calling
        // selectTab, so tab colors stay as the layout sets them.
        if (getIntent().hasExtra("intent_from_activiy")) {
            String activityFrom = getIntent().getExtras().getString("intent_from_activiy");
            if (activityFrom.equalsIgnoreCase("Deposit Activity")) {
                selectTab(depositFaqTab);
                loadFaqs("App-Deposit-Faqs");
                // Tells the tab's parent that the tab holds focus, which lets a scrolling parent
                // bring the tab into view.
                depositFaqTab.getParent().requestChildFocus(depositFaqTab, depositFaqTab);
            } else if (activityFrom.equalsIgnoreCase("Withdrawal Activity")) {
                selectTab(withdrawFaqTab);
                loadFaqs("App-Withdraw-Faqs");
                withdrawFaqTab.getParent().requestChildFocus(withdrawFaqTab, withdrawFaqTab);
            }
        } else {
            loadFaqs("App-Home-Faqs");
        }
        gson = new Gson();
        // This is the list type Gson reads each FAQ array into in showFaqList.
        responseType = new FaqResponseListToken().getType();
        ArrayList<String> existingSpinner = new ArrayList<>();
    }

    /**
     * Walks the parallel arrays: the matching tab turns dark and its view is shown, while every
     * other tab turns grey and its view is set to GONE. A tab not in the array turns all five grey
     * and hides every view.
     */
    public final void selectTab(TextView tab) {
        for (int iLoop = 0; iLoop < faqTabs.length; iLoop++) {
            if (faqTabs[iLoop] == tab) {
                faqTabs[iLoop].setTextColor(activity.getResources().getColor(ColorIds.black_222222));
                faqViews[iLoop].setVisibility(View.VISIBLE);
            } else {
                faqTabs[iLoop].setTextColor(activity.getResources().getColor(ColorIds.grey_566a7b));
                faqViews[iLoop].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides any earlier error, shows progress, and queues a request for the FAQ page named by
     * faqType, for example "App-Casino-Faqs".
     */
    public final void loadFaqs(String faqType) {
        errorMessageView.setVisibility(View.GONE);
        showProgress(activity.getString(StringResources.loading_faqs));
        String apiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
        // the FAQ client is built once and reused
        if (ApiClient.faqRetrofit == null) {
            // A wd.api.url system property overrides the base URL. Without it, the default depends
            // on FeatureFlags.enabledFlag.
            String baseUrl = System.getProperty("wd.api.url", !FeatureFlags.enabledFlag ? "https://api.example/" : "");
            // Every FAQ request carries the app's user agent through this interceptor.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor(ApiClient.userAgent));
            ApiClient.faqRetrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                    .client(clientBuilder.build()).build();
        }
        // A new service proxy is made from the cached Retrofit on each call, and the reply handler
        // gets 0.
        ApiClient.faqRetrofit.create(AIOServicesInterface.class).getFaqsByPageName(apiKey, faqType).enqueue(new FaqSignUpCallback(this, activity,0));
    }

    /**
     * Null means the category was not found. Otherwise the string must be a JSON array Gson can
     * read as responseType. Each call replaces the list's adapter with a new one.
     */
    public final void showFaqList(String faqList) {
        if (faqList != null) {
            errorMessageView.setVisibility(View.GONE);
            faqRecyclerView.setVisibility(View.VISIBLE);
            List faqList1 = (List) gson.fromJson(faqList, responseType);
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(activity, faqList1, 3, 0);
            faqRecyclerView.setAdapter(multiTypeAdapter);
        } else {
            faqRecyclerView.setVisibility(View.GONE);
            errorMessageView.setVisibility(View.VISIBLE);
            errorMessageView.setText("FAQ Category not found");
        }
    }

    /**
     * Each tab tap updates the highlight first and then fetches that tab's page, so tapping the
     * tab already selected fetches it again.
     */
    @Override
    public void onClick(View view) {
        if (view == backView) {
            onBackPressed();
        } else if (view == homeFaqTab) {
            selectTab(homeFaqTab);
            String liveCasinoArrayKey = "App-Home-Faqs";
            loadFaqs(liveCasinoArrayKey);
        } else if (view == casinoFaqTab) {
            selectTab(casinoFaqTab);
            String liveCasinoArrayKey = "App-Casino-Faqs";
            loadFaqs(liveCasinoArrayKey);
        } else if (view == liveCasinoFaqTab) {
            selectTab(liveCasinoFaqTab);
            String liveCasinoArrayKey = "App-Live-Casino-Faqs";
            loadFaqs(liveCasinoArrayKey);
        } else if (view == depositFaqTab) {
            selectTab(depositFaqTab);
            String liveCasinoArrayKey = "App-Deposit-Faqs";
            loadFaqs(liveCasinoArrayKey);
        } else if (view == withdrawFaqTab) {
            selectTab(withdrawFaqTab);
            String liveCasinoArrayKey = "App-Withdraw-Faqs";
            loadFaqs(liveCasinoArrayKey);
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = languageSpinner.getAdapter().getItem(position).toString();
        selectedLanguage = selectedItem;

        if (faqJson != null) {
            try {
                if (faqJson.has(selectedLanguage)) {
                    showFaqList(faqJson.getString(selectedLanguage));
                } else {
                    faqRecyclerView.setVisibility(View.GONE);
                    errorMessageView.setVisibility(View.VISIBLE);
                    errorMessageView.setText("FAQs not found in selected language");
                }

            } catch (JSONException e) {
                if (FeatureFlags.enabledFlag) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
