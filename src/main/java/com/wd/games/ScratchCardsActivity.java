/*
 * Shows the user's scratch cards in a two-column grid and lets one be scratched and redeemed.
 * loadScratchCards fetches the list and switches between the grid, the shimmer placeholder and an
 * error text. onScratchCardClicked, the ScratchCardListener callback, fills the overlay and stores
 * the card in currentCard. Pressing close after a reveal runs redeemCode, which sends the card's
 * code, posts a wallet-update event, shows the result and reloads the list. The loading flag is
 * true while a list request is in flight and blocks tab switches.
 */
package com.wd.games;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.adapters.ScratchCardAdapter;
import app.events.BusEvent;
import com.wd.games.listeners.ScratchCardListener;
import com.wd.games.model.AIOApplyRedeemCodeResponse;
import com.wd.games.model.ScratchCardResponseData;
import com.wd.games.network.ApiCallback;
import app.network.ApiClient;
import com.wd.games.util.AIOApplication;

import org.greenrobot.eventbus.EventBus;
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ScratchCardsActivity extends AIOActivity implements View.OnClickListener, ScratchCardListener {
    public static String tag = ScratchCardsActivity.class.getName();
    public Context context;
    public TextView myRewardsTab, howItWorksTab, rulesTab, errorText, termsText, comingSoonText;
    public ConstraintLayout scratchCardContainer;
    public ImageView backButton, closeButton;
    public LinearLayout rulesCard;
    public RecyclerView cards_list;
    /**
     * loading spans from the start of loadScratchCards until either of its callbacks runs.
     * isRevealed is cleared whenever a card is opened or redeemed, and together with currentCard
     * it decides whether close redeems.
     */
    public boolean loading, isRevealed;
    /**
     * The card shown in the overlay; set by onScratchCardClicked and cleared by redeemCode before
     * its request goes out.
     */
    public ScratchCardResponseData currentCard;
    public TextView resultText, titleText, descText;
    public Button getMoreButton;
    public ScratchCardLayout scratchCardLayout;
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Static, so the callbacks pass the activity in. It sets only the result and title texts and
     * leaves descText and the Get more button as they were.
     */
    public static void showError(ScratchCardsActivity sActivity) {
        sActivity.resultText.setText(sActivity.context.getResources().getString(R.string.something_went_wromg));
        sActivity.titleText.setText("OOPS!");
    }

    /**
     * loading is set before enqueue and cleared in both callbacks, which is what re-enables the
     * tabs.
     */
    public final void loadScratchCards() {
        loading = true;
        Call<List<ScratchCardResponseData>> scratchcards_list_call = ApiClient.getClient().create(AIOServicesInterface.class).getAllScratchCards(context.getResources().getString(R.string.aoi_server_api_key), AIOApplication.getAccessToken(context));
        scratchcards_list_call.enqueue(new ApiCallback<List<ScratchCardResponseData>>(context) {
            @Override
            public void onFailure(Call<List<ScratchCardResponseData>> call, Throwable t) {
                loading = false;
                cards_list.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(ScratchCardsActivity.this.context.getResources().getString(R.string.tech_issue_msg));
            }

            @Override
            public void onResponse(Call<List<ScratchCardResponseData>> call, Response<List<ScratchCardResponseData>> response) {
                loading = false;
                // A null body and an empty list are both shown as "none available". Only a
                // non-empty list builds a new adapter, which setAdapter puts in place of any
                // earlier one on each reload.
                if (response.body() != null && response.body().size() > 0) {
                    List<ScratchCardResponseData> arrayList = response.body();
                    cards_list.setVisibility(View.VISIBLE);
                    shimmerLayout.setVisibility(View.GONE);
                    ScratchCardAdapter adapter = new ScratchCardAdapter(ScratchCardsActivity.this.context, arrayList);
                    int spanCount = 2;
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(ScratchCardsActivity.this.context, spanCount);
                    cards_list.setLayoutManager(layoutManager);
                    cards_list.setAdapter(adapter);
                } else {
                    cards_list.setVisibility(View.GONE);
                    shimmerLayout.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("No scratch cards available at the moment!");
                }
            }
        });
    }

    /**
     * currentCard and isRevealed are cleared before the request, so a second tap on close while it
     * is in flight only hides the overlay instead of redeeming again.
     */
    public final void redeemCode(String code) {
        currentCard = null;
        isRevealed = false;
        String aoi_server_api_key = context.getResources().getString(R.string.aoi_server_api_key);
        String user_id = AIOApplication.getAccessToken(context);
        Call<AIOApplyRedeemCodeResponse> getCoinsCall = ApiClient.getClient().create(AIOServicesInterface.class).redeemScratchCode(aoi_server_api_key, user_id, code);
        getCoinsCall.enqueue(new ApiCallback<AIOApplyRedeemCodeResponse>(context) {
            @Override
            public void onFailure(Call<AIOApplyRedeemCodeResponse> call, Throwable t) {
                showError(ScratchCardsActivity.this);
            }

            @Override
            public void onError(Response<AIOApplyRedeemCodeResponse> response) {
                showError(ScratchCardsActivity.this);
                // A 409 response replaces the generic result text from showError with the
                // already-used message; the title stays as showError set it.
                if (response != null && response.code() == 409) {
                    resultText.setText("Coupon Code already used");
                }
            }

            @Override
            public void onSuccess(Response<AIOApplyRedeemCodeResponse> response) {
                AIOApplyRedeemCodeResponse aioApplyRedeemCodeResponse = response.body();
                // The wallet-update event is posted on every success, before the body is checked,
                // with this class name as its second argument.
                BusEvent event = new BusEvent("UPDATE_WALLET_BALANCE_AND_BONUS", tag);
                EventBus.getDefault().post(event);
                if (aioApplyRedeemCodeResponse != null) {
                    // The win message fills both resultText and descText, Get more becomes
                    // visible, and the card list is fetched again.
                    resultText.setText(aioApplyRedeemCodeResponse.winMessage());
                    titleText.setText("Congratulations");
                    descText.setText(aioApplyRedeemCodeResponse.winMessage());
                    getMoreButton.setVisibility(View.VISIBLE);
                    loadScratchCards();
                } else {
                    showError(ScratchCardsActivity.this);
                }
            }
        });
    }

    /**
     * Indexes 0, 1 and 2 select My rewards, How it works and Rules, in array order. The chosen tab
     * gets the selected background and the others the bordered one, while the text colour is white
     * on both paths. An index outside 0–2 leaves all three unselected.
     */
    public final void selectTab(int i) {
        TextView[] textViews = {myRewardsTab, howItWorksTab, rulesTab};
        TextView textView;
        for (int j = 0; j < 3; j++) {
            if (j == i) {
                textView = textViews[j];
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selected_bg));
                textViews[j].setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                textView = textViews[j];
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.button_red_border_24));
                textViews[j].setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            super.onBackPressed();
        } else if (v == myRewardsTab) {
            // Each tab ignores taps while a list load is in flight. My rewards is the only tab
            // that fetches; the other two hide the grid and the shimmer and show their own panel.
            if (!loading) {
                selectTab(0);
                rulesCard.setVisibility(View.GONE);
                comingSoonText.setVisibility(View.GONE);
                loadScratchCards();
            }
        } else if (v == howItWorksTab) {
            if (!loading) {
                selectTab(1);
                rulesCard.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
                comingSoonText.setVisibility(View.GONE);
                cards_list.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.GONE);
            }
        } else if (v == rulesTab) {
            if (!loading) {
                selectTab(2);
                rulesCard.setVisibility(View.GONE);
                cards_list.setVisibility(View.GONE);
                comingSoonText.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.GONE);
            }
        } else if (v == closeButton) {
            // Redeeming happens only after a reveal, and it also reveals the whole scratch surface
            // through revealScratch. Without a reveal, close just hides the overlay.
            if (isRevealed && currentCard != null) {
                redeemCode(currentCard.getCode());
                scratchCardLayout.revealScratch();
            } else {
                scratchCardContainer.setVisibility(View.GONE);
            }
        } else if (v == getMoreButton) {
            // Get more is visible only after a successful redeem, and it hides the overlay.
            scratchCardContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_cards);
        context = ScratchCardsActivity.this;
        scratchCardContainer = findViewById(R.id.scratch_card_layout);
        resultText = findViewById(R.id.txt_scratch_result);
        titleText = findViewById(R.id.scratch_title);
        descText = findViewById(R.id.scratch_desc);
        getMoreButton = findViewById(R.id.btn_get_more_rewards);
        getMoreButton.setOnClickListener(this);
        closeButton = findViewById(R.id.btn_close_scratch_layout);
        closeButton.setOnClickListener(this);
        scratchCardLayout = findViewById(R.id.scratchCard);
        // The card is set to reveal fully once 40 percent of it has been scratched, and scratch
        // events go to a ScratchRevealListener built with this activity.
        scratchCardLayout.setRevealFullAtPercent(40);
        scratchCardLayout.setScratchEnabled(true);
        scratchCardLayout.setScratchListener(new ScratchRevealListener(this));
        cards_list = findViewById(R.id.S_recyclerView);
        myRewardsTab = findViewById(R.id.label_my_rewards);
        howItWorksTab = findViewById(R.id.label_works);
        rulesTab = findViewById(R.id.label_rules);
        backButton = findViewById(R.id.btn_back);
        errorText = findViewById(R.id.error_txt);
        comingSoonText = findViewById(R.id.txt_coming_soon);
        rulesCard = findViewById(R.id.rules_cardView);
        termsText = findViewById(R.id.txt_terms_list);
        String data = getString(R.string.scratch_card_how_it_works);
        Spanned result;
        // The how-it-works string resource is HTML markup and is rendered into styled text for the
        // terms view.
        result = Html.fromHtml(data);
        termsText.setText(result);
        myRewardsTab.setOnClickListener(this);
        howItWorksTab.setOnClickListener(this);
        rulesTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        // The first load starts as soon as the views exist; until it returns, loading blocks the
        // tabs.
        loadScratchCards();
    }

    @Override
    public void onScratchCardClicked(ScratchCardResponseData model) {

        // The cover colour follows the promo id: even ids are red, odd multiples of 3 are mustard,
        // and the rest are blue. For example, 6 is red because the even test runs first, 9 is
        // mustard and 7 is blue.
        if (model.getPromoId() % 2 == 0) {
            scratchCardLayout.setScratchDrawable(ContextCompat.getDrawable(context, R.drawable.scratch_card_red));
        } else if (model.getPromoId() % 3 == 0) {
            scratchCardLayout.setScratchDrawable(ContextCompat.getDrawable(context, R.drawable.scratch_card_mustard));
        } else {
            scratchCardLayout.setScratchDrawable(ContextCompat.getDrawable(context, R.drawable.scratch_card_blue));
        }
        scratchCardContainer.setVisibility(View.VISIBLE);
        currentCard = model;
        // resetScratch restores the cover for the newly chosen card. The win message is written
        // under it straight away, and isRevealed is cleared last.
        scratchCardLayout.resetScratch();
        titleText.setText("Scratch Card");
        descText.setText("Scratch the card to earn the rewards");
        // Get more stays hidden until a redeem of this card succeeds.
        getMoreButton.setVisibility(View.GONE);
        if (currentCard != null) {
            resultText.setText(currentCard.winMessage());
        }
        isRevealed = false;
    }

}
