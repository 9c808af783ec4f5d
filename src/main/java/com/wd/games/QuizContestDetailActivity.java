/*
 * Shows one quiz contest's details and lets the player pay to join it. onCreate reads the contest
 * id from the launching intent, binds every view and click handler, and only then starts the
 * details request, whose reply goes to QuizDetailsCallback along with this activity. Each resume
 * refetches the wallet balance through GameBalanceCallback. updateJoinInfo reads the shared
 * contestDetails and balanceData fields, so both must be set before either join control can open a
 * panel. That method splits the entry fee between bonus and cash and shows either the confirm
 * panel or the insufficient-balance panel. The pay button then sends a buy-in request, and the two
 * tabs switch between the prize list and a leaderboard that is fetched each time its tab is
 * chosen.
 */
package com.wd.games;

import app.ui2.GameListAdapter;
import app.ui2.PrizeAdapter;
import app.callbacks.ApiCallback;
import app.callbacks.GameBalanceCallback;
import app.callbacks.QuizDetailClickListener;
import app.callbacks.QuizDetailsCallback;
import app.storage.prefs.ProgressDialog2;
import app.log.AppLogger;
import app.network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.JoshFetchBalanceResponseData;
import com.wd.games.model.QuizBuyinRequestData;
import com.wd.games.model.QuizContestDetailsWithPrizeData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Every clickable view registers this activity as its listener, so onClick decides what to do by
 * comparing the clicked view with the stored fields.
 */
public class QuizContestDetailActivity extends AIOActivity implements View.OnClickListener {
    public View backButton;
    public CardView walletCard;
    public TextView leaderboardTab;
    public TextView winningsTab;
    public CardView leaderboardCard;
    public CardView winningsCard;
    public TextView errorMessageText;
    public ConstraintLayout errorLayout;
    public ImageView myTeamsIndicator;
    public TextView entryValueText;
    public TextView headingText;
    public TextView prizeMoneyText;
    public TextView timeDurationText;
    public TextView timerText;
    public TextView timerLabel;
    public TextView playButton;
    public TextView teamsJoinedText;
    public TextView winnersLabel;
    public TextView bonusText;
    public TextView depositWinningsText;
    public TextView payingFeeText;
    public RecyclerView allTeamsRecycler;
    public RecyclerView myTeamsRecycler;
    public ConstraintLayout topLayout;
    public View divider;
    public Button joinContestButton;
    public ProgressDialog2 progressDialog5;
    public ShimmerFrameLayout headerShimmer;
    public View alert403Popup;
    public TextView alert403OkText;
    public TextView contactUsText;
    public Button cancelInsufficientButton;
    public Button addCashButton;
    public ConstraintLayout confirmEntryLayout;
    public Button payConfirmButton;
    public ConstraintLayout insufficientBalanceLayout;
    /**
     * Starts null, and updateJoinInfo shows a toast and stops while it is still null; its bonus
     * and cash totals feed the fee split.
     */
    public JoshFetchBalanceResponseData balanceData;
    /**
     * Cancelled in onDestroy when set, so it does not keep ticking after the screen is gone.
     */
    public CountDownTimer countDownTimer;
    public TextView entryChargeText;
    public ImageView closeButton;
    public ImageView contestImage;
    public PrizeAdapter winningsAdapter;
    public RecyclerView winningsRecycler;
    public GameListAdapter leaderboardAdapter;
    public ShimmerFrameLayout winningsShimmer;
    /**
     * Read by updateJoinInfo for the allowed bonus and the entry fee, and by the pay branch to
     * build the buy-in request.
     */
    public QuizContestDetailsWithPrizeData contestDetails;
    /**
     * Taken from the "selected_contest_id" intent extra and sent with both the details request and
     * the leaderboard request.
     */
    public int contestId;
    public String contestTitle;
    /**
     * Same object as this; set early in onCreate and used as the Context for resources, toasts and
     * the callbacks.
     */
    public QuizContestDetailActivity activity;
    /**
     * All four are recomputed on each updateJoinInfo call: the two totals come from balanceData,
     * bonusUsed is the smaller of the contest's bonus allowance and the wallet bonus, and
     * cashToPay is the entry fee minus bonusUsed.
     */
    public float totalBonus, bonusUsed, totalCash, cashToPay;
    public static final int INITIAL_VALUE = 0;
    public ShimmerFrameLayout leaderboardShimmer;
    /**
     * Passed by reference as the PrizeAdapter's items in onCreate, so whatever this list holds is
     * what the winnings list displays.
     */
    public final ArrayList myTeams = new ArrayList<>();
    /**
     * Emptied at the start of every fetchLeaderboard call.
     */
    public final ArrayList leaderboardList = new ArrayList<>();
    /**
     * When true, the next onResume refetches the leaderboard once and then resets the flag.
     */
    public boolean needsLeaderboardRefresh = false;


    /**
     * Set while the details request is pending and cleared by showContent; both tab clicks are
     * ignored while it is true.
     */
    public boolean isLoading = false;

    /**
     * Runs on first start and every return to the screen, for example back from the wallet or
     * add-cash screens, so the fee split in updateJoinInfo uses a fresh balance without showing
     * the progress dialog.
     */
    @Override
    public final void onResume() {
        super.onResume();
        fetchBalance(false);
        if (needsLeaderboardRefresh) {
            fetchLeaderboard();
            // Reset right after the call so one request to refresh causes exactly one refetch.
            needsLeaderboardRefresh = false;
        }
    }

    /**
     * Puts the screen into its loading state before the request: shimmers on, tournament row and
     * prize list hidden. showContent reverses exactly these four views and the flag.
     */
    public final void fetchContestDetails() {
        isLoading = true;
        winningsShimmer.setVisibility(View.VISIBLE);
        headerShimmer.setVisibility(View.VISIBLE);
        tournamentRow.setVisibility(View.INVISIBLE);
        winningsRecycler.setVisibility(View.GONE);

        Call call = ApiClient.getApiClient()
                .create(AIOServicesInterface.class)
                .getQuizDetailsIncludingPrizeDetails(
                        getResources().getString(R.string.aoi_server_api_key),
                        AIOApplication.getLoginAuthToken(activity),
                        contestId
                );

        // The request is asynchronous; the reply is handled by QuizDetailsCallback, which receives
        // both this activity and the context reference.
        call.enqueue(new QuizDetailsCallback(this, activity));
    }

    /**
     * Ends the loading state started by fetchContestDetails. It is static, so the caller passes in
     * the activity whose views and isLoading flag it changes.
     */
    public static void showContent(QuizContestDetailActivity activity) {
        activity.isLoading = false;
        activity.winningsShimmer.setVisibility(View.GONE);
        activity.headerShimmer.setVisibility(View.GONE);
        activity.tournamentRow.setVisibility(View.VISIBLE);
        activity.winningsRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the join button and disables the play button, so neither control can reach
     * updateJoinInfo while the error layout is shown.
     */
    public final void showErrorMessage() {
        errorLayout.setVisibility(View.VISIBLE);
        joinContestButton.setVisibility(View.GONE);
        playButton.setEnabled(false);
    }

    /**
     * showLoading only decides whether the progress dialog opens here; the same flag is handed to
     * GameBalanceCallback with the reply.
     */
    public final void fetchBalance(boolean showLoading) {
        if (showLoading) {
            if (progressDialog5 != null) {
                progressDialog5.show();
            }
        }
        Call call = AIOApplication.getRummyBalance2(getResources().getString(R.string.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity));
        call.enqueue(new GameBalanceCallback(this, activity, showLoading, 5));
    }

    /**
     * Always styles the leaderboard tab as selected and shows its card first, so it serves both
     * the tab click and the refresh in onResume.
     */
    public final void fetchLeaderboard() {
        leaderboardTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_selected_bg));
        leaderboardTab.setTextColor(activity.getResources().getColor(R.color.txt_tab_selected_color));
        winningsTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
        winningsTab.setTextColor(activity.getResources().getColor(R.color.txt_tab_unselected_color));

        leaderboardCard.setVisibility(View.VISIBLE);
        winningsCard.setVisibility(View.GONE);

        // Cleared before each request, so the list holds no rows from an earlier fetch while the
        // new one is pending.
        if (leaderboardList != null && leaderboardList.size() > 0) {
            leaderboardList.clear();
        }

        // The shimmer stands in for the team list until the reply arrives.
        leaderboardShimmer.setVisibility(View.VISIBLE);
        allTeamsRecycler.setVisibility(View.GONE);

        Call Call = ApiClient.getApiClient().create(AIOServicesInterface.class).getQuizLeaderboardDetails(getResources().getString(R.string.aoi_server_api_key), AIOApplication.getLoginAuthToken(activity), contestId);
        // The full request URL, including the contest id, is logged before the call is queued.
        AppLogger.log("com.wd.games.QuizContestDetailActivity", Call.request().url().toString());
        Call.enqueue(new ApiCallback(this, activity, 11));
    }

    /**
     * Example: contest bonus allowance 10, wallet bonus 4, entry fee 50 gives bonusUsed = min(10,
     * 4) = 4 and cashToPay = 46. With 30 cash, 30 < 46 opens the insufficient-balance panel; with
     * 46 or more, the confirm panel shows 4, 46 and 50.
     */
    public final void updateJoinInfo() {
        // Both the contest details and the balance must have arrived; otherwise only a generic
        // error toast is shown and no panel opens.
        if (contestDetails == null || balanceData == null) {
            AIOApplication.showShortToast(activity, activity.getResources().getString(R.string.something_went_wromg));
            return;
        }
        totalBonus = balanceData.getmTotalBonus();
        totalCash = balanceData.getmTotalCash();
        // Bonus covers at most the contest's allowed bonus; the rest is paid from cash
        bonusUsed = Math.min(contestDetails.getContestInfo().getBonus(), totalBonus);

        cashToPay = contestDetails.getContestInfo().getEntryFee() - bonusUsed;


        // Set before the branch, so the fee text is filled whichever panel is shown.
        payingFeeText.setText("Rs. " + contestDetails.getContestInfo().getEntryFee());

        // The comparison is strict, so cash exactly equal to cashToPay is enough to reach the
        // confirm panel.
        if (totalCash < cashToPay) {
            insufficientBalanceLayout.setVisibility(View.VISIBLE);
        } else {
            confirmEntryLayout.setVisibility(View.VISIBLE);
            bonusText.setText(getResources().getString(R.string.costamountwith_rupee, String.valueOf(bonusUsed)));
            depositWinningsText.setText(getResources().getString(R.string.costamountwith_rupee, String.valueOf(cashToPay)));
            entryChargeText.setText(getResources().getString(R.string.costamountwith_rupee, String.valueOf(contestDetails.getContestInfo().getEntryFee())));
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Branches are tested in order and match by view identity; the two tab branches also require
     * isLoading to be false, so tabs cannot switch while contest details load.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        } else if (v == playButton || v == joinContestButton) {
            updateJoinInfo();
        } else if (v == winningsTab && !isLoading) {
            // The winnings tab makes no request; it only swaps tab styling and shows the prize
            // card in place of the leaderboard card.
            winningsTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            winningsTab.setTextColor(activity.getResources().getColor(R.color.txt_tab_selected_color));
            leaderboardTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
            leaderboardTab.setTextColor(activity.getResources().getColor(R.color.txt_tab_unselected_color));
            winningsCard.setVisibility(View.VISIBLE);
            leaderboardCard.setVisibility(View.GONE);
        } else if (v == leaderboardTab && !isLoading) {
            fetchLeaderboard();
        } else if (v == walletCard) {
            Intent intent = new Intent(activity, WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (v == topLayout) {
            // Toggles the my-teams list open or shut, with the arrow icon and divider always set
            // the opposite way to the list.
            if (myTeamsRecycler.getVisibility() == View.VISIBLE) {
                myTeamsRecycler.setVisibility(View.GONE);
                myTeamsIndicator.setImageResource(R.drawable.ic_arrow_down_24px);
                divider.setVisibility(View.VISIBLE);
            } else {
                myTeamsRecycler.setVisibility(View.VISIBLE);
                myTeamsIndicator.setImageResource(R.drawable.ic_arrow_up_24px);
                divider.setVisibility(View.INVISIBLE);
            }
        } else if (v == closeButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        } else if (v == payConfirmButton) {
            // The current game is recorded as "quiz" before the buy-in request goes out.
            AIOApplication.currentGame = "quiz";
            AIOApplication.showProgressDialog(activity, "Joining Quiz..");
            // This request goes through the games client rather than the API client used by the
            // other calls; its body carries the contest id, the details id and the entry fee.
            Call call = ApiClient.getGamesClient()
                    .create(AIOServicesInterface.class)
                    .sendQuizBuyInData(
                            activity.getResources().getString(R.string.aoi_server_api_key),
                            AIOApplication.getLoginAuthToken(activity),
                            new QuizBuyinRequestData(
                                    String.valueOf(contestDetails.getContestInfo().getmDetails().getContestId()),
                                    String.valueOf(contestDetails.getContestInfo().getmDetails().getId()),
                                    contestDetails.getContestInfo().getEntryFee()
                            )
                    );
            call.enqueue(new r8_2(this, 29));
        } else if (v == cancelInsufficientButton) {
            insufficientBalanceLayout.setVisibility(View.GONE);
        } else if (v == addCashButton) {
            // The panel is hidden before leaving, and the extras name this activity as the caller;
            // a later onNewIntent carrying the add-cash success extra reloads the balance.
            insufficientBalanceLayout.setVisibility(View.GONE);
            Intent intent = new Intent(activity, AddCashActivity2.class);
            intent.putExtra("is_coming_from_addcash", true);
            intent.putExtra("intent_from_activiy", "com.wd.games.QuizContestDetailActivity");
            AIOApplication.startActivityWithoutAnimation(activity, intent);
        } else if (v == closeButton) {
            confirmEntryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden by fetchContestDetails and shown again by showContent along with the prize list.
     */
    public View tournamentRow;

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the presence of the extra is checked, not its value; the balance is then refetched
        // with the progress dialog shown.
        if (intent.hasExtra("is_add_cash_succeess")) {
            fetchBalance(true);
        }
    }

    /**
     * Order matters: the layout is set before any findViewById, activity is assigned before the
     * progress dialog and resources use it, and fetchContestDetails runs last because it touches
     * the shimmers, tournament row and prize list bound above. getExtras() must return non-null;
     * if the int extra is missing, getInt returns 0.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quiz_contest_detail);
        activity = QuizContestDetailActivity.this;
        progressDialog5 = new ProgressDialog2(activity);
        contestId = getIntent().getExtras().getInt("selected_contest_id");
        backButton = findViewById(R.id.btn_back_bg);
        walletCard = findViewById(R.id.card_wallet);
        errorLayout = findViewById(R.id.layout_error_msg);
        errorMessageText = findViewById(R.id.txt_errormsg1);
        entryValueText = findViewById(R.id.txt_entry_value);
        headingText = findViewById(R.id.txt_heading);
        timeDurationText = findViewById(R.id.time_duration);
        teamsJoinedText = findViewById(R.id.teams_joined);
        winnersLabel = findViewById(R.id.label_winners);
        prizeMoneyText = findViewById(R.id.txt_prizemoney);
        playButton = findViewById(R.id.btn_play);
        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        winningsRecycler = findViewById(R.id.winnings_recyclerview);
        // The adapter shares the myTeams list object rather than a copy, so changes to that list
        // are what the prize list displays.
        PrizeAdapter prizeAdapter = new PrizeAdapter();
        prizeAdapter.context = activity;
        prizeAdapter.items = myTeams;
        winningsAdapter = prizeAdapter;
        winningsRecycler.setHasFixedSize(true);
        AppHelpers.setLinearLayout(RecyclerView.VERTICAL, winningsRecycler);
        winningsRecycler.setAdapter(winningsAdapter);
        winningsTab = findViewById(R.id.label_winnings);
        leaderboardTab = findViewById(R.id.label_leaderboard);
        winningsCard = findViewById(R.id.winnings_cardview);
        leaderboardCard = findViewById(R.id.leaderboard_cardview);
        leaderboardTab.setOnClickListener(this);
        winningsTab.setOnClickListener(this);
        walletCard.setOnClickListener(this);
        myTeamsRecycler = findViewById(R.id.myteams_recyclerview);
        allTeamsRecycler = findViewById(R.id.allteams_recyclerview);
        topLayout = findViewById(R.id.top_layout);
        myTeamsIndicator = findViewById(R.id.imvw_myteams_indicator);
        divider = findViewById(R.id.divider);
        ConstraintLayout allmatchesHeadingLayout = findViewById(R.id.allteams_heading_layout);
        topLayout.setOnClickListener(this);
        joinContestButton = findViewById(R.id.btn_join_contest);
        joinContestButton.setOnClickListener(this);
        winningsShimmer = findViewById(R.id.winningsShimmerLayout);
        headerShimmer = findViewById(R.id.shimmerLayout_header);
        tournamentRow = findViewById(R.id.tournament_row_view);
        closeButton = findViewById(R.id.btn_close_confirmentry);
        closeButton.setOnClickListener(this);
        confirmEntryLayout = findViewById(R.id.confirmrummycallbreakentry_layout);
        entryChargeText = findViewById(R.id.value_entrycharge);
        TextView noOfPlayersText = findViewById(R.id.txt_noofplayersortablelimit);
        bonusText = findViewById(R.id.value_bonus);
        depositWinningsText = findViewById(R.id.value_depositandwinnings);
        payConfirmButton = findViewById(R.id.btn_payandconfirm);
        insufficientBalanceLayout = findViewById(R.id.insufficient_balance_layout);
        cancelInsufficientButton = findViewById(R.id.btn_cancel_insufficient_cash_layout);
        addCashButton = findViewById(R.id.btn_add_insufficient_cash_layout);
        payingFeeText = findViewById(R.id.value_paying_fee);
        cancelInsufficientButton.setOnClickListener(this);
        addCashButton.setOnClickListener(this);
        payConfirmButton.setOnClickListener(this);
        timerLabel = findViewById(R.id.label_timer);
        timerText = findViewById(R.id.txt_timer);
        contestImage = findViewById(R.id.iv_image);
        alert403Popup = findViewById(R.id.alert403_popup);
        contactUsText = findViewById(R.id.txt_contact_us);
        alert403OkText = findViewById(R.id.txt_alert403_ok);
        TextView alertTitle = findViewById(R.id.alertTitle);
        TextView alertDesc = findViewById(R.id.alertDes);
        // The OK and contact-us texts share one listener class, told apart by the numbers 0 and 1.
        alert403OkText.setOnClickListener(new QuizDetailClickListener(QuizContestDetailActivity.this, 0));
        contactUsText.setOnClickListener(new QuizDetailClickListener(QuizContestDetailActivity.this, 1));
        leaderboardShimmer = findViewById(R.id.leaderboard_shimmerLayout);
        fetchContestDetails();
    }

    /**
     * Stops a running countdown so it cannot update views after the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
