/*
 * Shows the signed-in user's teams for one match and lets them register a selected team into a
 * contest. onCreate reads the match and contest details from the intent and binds every view. It
 * then starts a deadline countdown or shows the closed state, attaches the adapter over teamsList
 * and requests the teams. When a contest id came in, it also requests the balance. The tabs
 * rebuild teamsList from allTeamsList. Registering checks teamId and contestId, then compares
 * walletBalance with entryCharge to pick which popup to show, and the pay button sends the join
 * request.
 */
package com.wd.games;

import app.log.AppLogger;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.k8_2;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.FantasyGetMyTeamsResponseData;
import com.wd.games.model.FantasyJoinContestRequestData;
import com.wd.games.model.TeamJoinParcelableData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks.ApiCallback;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.MyTeamsCallback;
import app.callbacks.MyTeamsClickListener;
import app.callbacks.StringResources;
import app.callbacks.TypedCountDownTimer;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import retrofit2.Call;

import app.ui2.MatchTeamsListener;
import app.ui2.MyTeamsAdapter;

/**
 * Most clicks go through onClick, which matches the clicked view against the stored fields. The
 * two 403-alert texts use their own MyTeamsClickListener instances.
 */
public class MyTeamsForContestActivity extends AIOActivity implements View.OnClickListener, MatchTeamsListener {
    public static final int defaultValue = 0;


    public View backButton;
    public CardView walletCard, bellCard;
    public Button registerTeamButton, createTeamsButton;
    public TextView errorMessageText;
    public ShimmerFrameLayout shimmerLayout;
    public Group teamsListGroup;
    public TextView headingText, timeDurationText, allMatchesTab, registeredTeamsTab, unregisteredTeamsTab, registerClosesTimerText;
    public View alert403Popup;
    public TextView contactUsText, alert403OkText;

    public int matchId;
    public RecyclerView teamsRecyclerView;
    public MyTeamsAdapter teamsAdapter;
    /**
     * Rows handed to the adapter. Each tab click empties this list and refills it from
     * allTeamsList.
     */
    public final ArrayList teamsList = new ArrayList();
    /**
     * Unfiltered team set that the tabs filter from. onNewIntent empties it before fetching again.
     */
    public final ArrayList allTeamsList = new ArrayList();

    /**
     * Read from an intent extra and multiplied by 1000 before it is compared with
     * System.currentTimeMillis, so it holds seconds.
     */
    public long countdownMillis;
    public CountDownTimer countDownTimer;
    public String matchTitle = "", matchSubTitle = "";


    //Popup
    public ConstraintLayout confirmEntryLayout, insufficientBalanceLayout;
    public ImageView closeEntryPopupImage;
    public Button payAndConfirmButton, cancelInsufficientButton, addCashButton;
    public TextView entryChargeText, youArePayingText, bonusText, depositAndWinningsText;
    public int entryFee;
    /**
     * This class only reads entryCharge and walletBalance. maxBonus arrives from the intent as an
     * int and is widened to float.
     */
    public float entryCharge, bonusAmount, maxBonus, walletBalance;
    /**
     * Zero means nothing is selected, and the register button will not open either popup while
     * either one is zero. contestId comes from the intent; teamId is not assigned in this class.
     */
    public int teamId, contestId;
    /**
     * Self-reference assigned in onCreate before any view lookup. Every method here that calls
     * through it must run after that assignment, or it dereferences null.
     */
    public MyTeamsForContestActivity activity;
    public String result;

    /**
     * Shows the loading shimmer in place of the list, then requests this match's teams with the
     * API key resource, the stored login token and matchId. The request is asynchronous.
     */
    public final void fetchMyTeams() {

        // Views are switched only when the shimmer is hidden. A second call while loading leaves
        // them unchanged.
        if (shimmerLayout.getVisibility() == View.GONE) {
            shimmerLayout.setVisibility(View.VISIBLE);
            teamsListGroup.setVisibility(View.GONE);
        }
        String authKey = getResources().getString(StringResources.aoi_server_api_key);
        String loginToken = AIOApplication.getLoginAuthToken(this.activity);
        Call getMyTeamsResponseCall = ApiClient.getApiClient().create(AIOServicesInterface.class).getMyTeamsForTheMatch(authKey, loginToken, matchId);
        // The response is delivered later to MyTeamsCallback, which is given this activity.
        getMyTeamsResponseCall.enqueue(new MyTeamsCallback(this, this.activity));

    }

    /**
     * Puts the formatted zero time into both timer texts, hides both team buttons and shows the
     * error text. onCreate calls it when the deadline has already passed, so the views must be
     * bound first.
     */
    public final void showRegistrationClosed() {
        registerClosesTimerText.setText(this.activity.getResources().getString(StringResources.match_countdown_timer, "00:00:00"));
        timeDurationText.setText(this.activity.getResources().getString(StringResources.match_countdown_timer, "00:00:00"));
        createTeamsButton.setVisibility(View.GONE);
        registerTeamButton.setVisibility(View.GONE);
        errorMessageText.setVisibility(View.VISIBLE);
    }

    /**
     * Index 0, 1 and 2 follow the array order (all, registered, unregistered). The chosen tab gets
     * the selected background and colour and the rest get the unselected ones, so any other index
     * leaves all three unselected.
     */
    public final void selectTab(int selectedTab) {
        TextView[] tabs = {allMatchesTab, registeredTeamsTab, unregisteredTeamsTab};

        for (int i = 0; i < tabs.length; i++) {
            if (i == selectedTab) {
                tabs[i].setBackground(this.activity.getResources().getDrawable(DrawableRes.tab_selected_bg));
                tabs[i].setTextColor(this.activity.getResources().getColor(ColorIds.txt_tab_selected_color));
            } else {
                tabs[i].setBackground(this.activity.getResources().getDrawable(DrawableRes.tab_unselected_bg));
                tabs[i].setTextColor(this.activity.getResources().getColor(ColorIds.txt_tab_unselected_color));
            }
        }
    }

    @Override
    public void onClick(View view) {

        if (view == backButton) {
            onBackPressed();
        } else if (view == registerTeamButton) {

            // Both ids must be non-zero. Only then does the balance check decide between the two
            // popups.
            if (teamId != 0 && contestId != 0) {

                // Example: a balance of 40 against a charge of 50 opens the insufficient-balance
                // popup, and a balance of exactly 50 opens the confirm popup.
                if (walletBalance < entryCharge) {
                    insufficientBalanceLayout.setVisibility(View.VISIBLE);
                } else {
                    confirmEntryLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // When both ids are zero, only the team message is shown, because teamId is
                // checked first.
                if (teamId == 0) {
                    AIOApplication.showShortToast(this.activity, this.activity.getResources().getString(StringResources.select_team_to_register));
                } else if (contestId == 0) {
                    AIOApplication.showShortToast(this.activity, this.activity.getResources().getString(StringResources.select_contest_to_register));
                }
            }

        } else if (view == createTeamsButton) {

            Intent createTeamIntent = new Intent(this.activity, CreateTeamActivity.class);
            createTeamIntent.putExtra("selected_match_id", matchId);
            // This class's full name is passed as the origin extra, under the key spelled as it is
            // here.
            createTeamIntent.putExtra("intent_from_activiy", "com.wd.games.MyTeamsForContestActivity");
            // The match title is forwarded only if this activity received one.
            if (getIntent().hasExtra("selected_match_title")) {
                createTeamIntent.putExtra("selected_match_title", getIntent().getExtras().getString("selected_match_title"));
            }
            AIOApplication.startActivityWithoutAnimation(this.activity, createTeamIntent);

        } else if (view == closeEntryPopupImage) {
            confirmEntryLayout.setVisibility(View.GONE);
        } else if (view == payAndConfirmButton) {
            // The confirm popup closes and a progress dialog opens before the join request is
            // sent.
            confirmEntryLayout.setVisibility(View.GONE);

            AIOApplication.showProgressDialog(this.activity, this.activity.getResources().getString(StringResources.joining_contest));
            String authKey = this.activity.getResources().getString(StringResources.aoi_server_api_key);
            String loginToken = AIOApplication.getLoginAuthToken(this.activity);
            int teamIdentifier = teamId;
            FantasyJoinContestRequestData fantasyJoinContestRequestData = new FantasyJoinContestRequestData(teamIdentifier);
            // The team id travels in the request body and the contest id is passed as a string
            // argument.
            String contestIdValue = String.valueOf(contestId);
            Call fantasyJoinContestResponseCall = ApiClient.getApiClient().create(AIOServicesInterface.class).joinContest(authKey, loginToken, contestIdValue, fantasyJoinContestRequestData);
            AppLogger.log("com.wd.games.MyTeamsForContestActivity", fantasyJoinContestResponseCall.request().url().toString());
            // The call is asynchronous; its result goes to k8_2, built with this activity and 29.
            fantasyJoinContestResponseCall.enqueue(new k8_2(this, 29));


            if (getIntent().hasExtra("selected_teamjoinparcelable_object")) {
                TeamJoinParcelableData teamJoinParcelableData = getIntent().getParcelableExtra("selected_teamjoinparcelable_object");
            }


        } else if (view == cancelInsufficientButton) {
            insufficientBalanceLayout.setVisibility(View.GONE);
        } else if (view == addCashButton) {
            insufficientBalanceLayout.setVisibility(View.GONE);
            Intent addCashIntent = new Intent(this.activity, AddCashActivity2.class);
            addCashIntent.putExtra("is_coming_from_addcash", true);
            AIOApplication.startActivityWithoutAnimation(this.activity, addCashIntent);
        } else if (view == allMatchesTab) {
            // The all tab copies every team into the displayed list and refreshes the adapter.
            selectTab(0);

            if (teamsList.size() > 0) {
                teamsList.clear();
            }
            teamsList.addAll(allTeamsList);

            teamsAdapter.notifyDataSetChanged();

        } else if (view == registeredTeamsTab) {
            selectTab(1);

            if (teamsList.size() > 0) {
                teamsList.clear();
            }

            // A team counts as registered when getmNumContests is above zero.
            for (Iterator it = allTeamsList.iterator(); it.hasNext();) {
                FantasyGetMyTeamsResponseData data = (FantasyGetMyTeamsResponseData) it.next();
                if (data.getmNumContests() > 0) {
                    teamsList.add(data);
                }
            }
            teamsAdapter.notifyDataSetChanged();

        } else if (view == unregisteredTeamsTab) {

            selectTab(2);
            if (teamsList.size() > 0) {
                teamsList.clear();
            }
            // Only teams with exactly zero contests are kept, so the registered and unregistered
            // tabs never share a row.
            for (FantasyGetMyTeamsResponseData data : (ArrayList<FantasyGetMyTeamsResponseData>) allTeamsList) {
                if (data.getmNumContests() == 0) {
                    teamsList.add(data);
                }
            }
            teamsAdapter.notifyDataSetChanged();
        } else if (view == walletCard) {
            Intent myWalletIntent = new Intent(this.activity, WalletActivity.class);
            AIOApplication.startActivityWithoutAnimation(this.activity, myWalletIntent);
        } else if (view == bellCard) {
            Intent fantasyPointSystemIntent = new Intent(this.activity, FantasyPointSystemActivity.class);
            AIOApplication.startActivityWithoutAnimation(this.activity, fantasyPointSystemIntent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_myteamsforcontest);

        // Title and deadline are read only together with the match id. Without that extra,
        // matchTitle keeps "" and countdownMillis keeps 0, which leads to the closed state.
        if (getIntent().hasExtra("selected_match_id")) {
            matchId = getIntent().getExtras().getInt("selected_match_id");
            matchTitle = getIntent().getExtras().getString("selected_match_title");
            countdownMillis = getIntent().getExtras().getLong("selected_match_timecountdown_title");
        }
        if (getIntent().hasExtra("selected_match_sub_title")) {
            matchSubTitle = getIntent().getExtras().getString("selected_match_sub_title");
        }
        // A missing fee leaves entryFee at 0, so the popup reads "Rs. 0".
        if (getIntent().hasExtra("selected_contest_entry_fee")) {
            entryFee = getIntent().getExtras().getInt("selected_contest_entry_fee");
        }
        if (getIntent().hasExtra("selected_contest_id")) {
            contestId = (int) getIntent().getExtras().getInt("selected_contest_id");
        }
        if (getIntent().hasExtra("selected_running_contest_id")) {
            getIntent().getExtras().getInt("selected_running_contest_id");
        }
        if (getIntent().hasExtra("selected_contest_max_bonus")) {
            maxBonus = (float) getIntent().getExtras().getInt("selected_contest_max_bonus");
        }

        // Must stay before showRegistrationClosed and fetchMyTeams below, since both call through
        // this field.
        this.activity = this;
        backButton = findViewById(ViewIds.btn_back_bg);
        registerTeamButton = (Button) findViewById(ViewIds.btn_registerteam);
        this.errorMessageText = (TextView) findViewById(ViewIds.txt_errormsg);
        this.createTeamsButton = (Button) findViewById(ViewIds.btn_createteams);
        this.shimmerLayout = (ShimmerFrameLayout) findViewById(ViewIds.shimmerLayout);
        this.teamsListGroup = (Group) findViewById(ViewIds.teams_list_view_group);
        teamsRecyclerView = (RecyclerView) findViewById(ViewIds.my_teams_recyclerview);
        headingText = (TextView) findViewById(ViewIds.txt_heading);
        timeDurationText = (TextView) findViewById(ViewIds.time_duration);
        registerClosesTimerText = (TextView) findViewById(ViewIds.label_rgstr_closes_timer);
        confirmEntryLayout = (ConstraintLayout) findViewById(ViewIds.confirmentry_layout);
        closeEntryPopupImage = (ImageView) findViewById(ViewIds.img_close_entry_popup);
        payAndConfirmButton = (Button) findViewById(ViewIds.btn_payandconfirm);
        entryChargeText = (TextView) findViewById(ViewIds.value_entrycharge);
        youArePayingText = (TextView) findViewById(ViewIds.value_youarepaying);
        bonusText = (TextView) findViewById(ViewIds.value_bonus);
        depositAndWinningsText = (TextView) findViewById(ViewIds.value_depositandwinnings);
        insufficientBalanceLayout = (ConstraintLayout) findViewById(ViewIds.insufficient_balance_layout);
        cancelInsufficientButton = (Button) findViewById(ViewIds.btn_cancel_insufficient_cash_layout);
        addCashButton = (Button) findViewById(ViewIds.btn_add_insufficient_cash_layout);
        allMatchesTab = (TextView) findViewById(ViewIds.txt_allmatches);
        registeredTeamsTab = (TextView) findViewById(ViewIds.txt_reg_teams);
        unregisteredTeamsTab = (TextView) findViewById(ViewIds.txt_unreg_teams);
        walletCard = (CardView) findViewById(ViewIds.card_wallet);
        bellCard = (CardView) findViewById(ViewIds.card_bell);

        alert403Popup = (View) findViewById(ViewIds.alert403_popup);
        contactUsText = (TextView) findViewById(ViewIds.txt_contact_us);
        alert403OkText = (TextView) findViewById(ViewIds.txt_alert403_ok);

        TextView titleText = (TextView) findViewById(ViewIds.alertTitle);
        TextView messageText = (TextView) findViewById(ViewIds.alertDes);

        // The two texts share a listener type and differ only by the index passed, 0 for OK and 1
        // for contact us.
        alert403OkText.setOnClickListener(new MyTeamsClickListener(this, 0));
        contactUsText.setOnClickListener(new MyTeamsClickListener(this, 1));

        backButton.setOnClickListener(this);
        createTeamsButton.setOnClickListener(this);
        registerTeamButton.setOnClickListener(this);

        closeEntryPopupImage.setOnClickListener(this);
        payAndConfirmButton.setOnClickListener(this);

        cancelInsufficientButton.setOnClickListener(this);
        addCashButton.setOnClickListener(this);

        walletCard.setOnClickListener(this);
        bellCard.setOnClickListener(this);

        allMatchesTab.setOnClickListener(this);
        registeredTeamsTab.setOnClickListener(this);
        unregisteredTeamsTab.setOnClickListener(this);

        headingText.setText(matchTitle);
        timeDurationText.setText(matchSubTitle);

        // Cancels any timer already stored in the field before a new one replaces it.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long currentTimeMills = System.currentTimeMillis();
        // Example: a value of 1000 seconds with a clock reading of 900000 ms gives 1000000 -
        // 900000 = 100000 ms left.
        long timeDifference = (countdownMillis * 1000) - currentTimeMills;

        // A result of zero or less skips the timer and shows the closed state straight away.
        if (timeDifference > 0) {
            // The remaining milliseconds and a 1000 ms step are passed to TypedCountDownTimer
            // along with this activity.
            this.countDownTimer = new TypedCountDownTimer(5, timeDifference, 1000, this).start();
        } else {
            showRegistrationClosed();
        }
        // Setting the contest information
        entryChargeText.setText("Rs. " + entryFee);

        // The adapter is set up before fetchMyTeams runs, so the later notifyDataSetChanged calls
        // have an adapter to refresh.
        teamsAdapter = new MyTeamsAdapter(this.activity, teamsList);
        teamsRecyclerView.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, teamsRecyclerView);
        teamsRecyclerView.setAdapter(teamsAdapter);

        fetchMyTeams();

        // The balance request is made only when a contest id was passed in. Its response goes to
        // ApiCallback with code 9.
        if (getIntent().hasExtra("selected_contest_id")) {

            String authKey = getResources().getString(StringResources.aoi_server_api_key);
            String loginToken = AIOApplication.getLoginAuthToken(activity);

            Call summary = AIOApplication.getRummyBalance2(authKey, loginToken);
            summary.enqueue(new ApiCallback(this, this.activity, 9));

        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks update this activity's views after it is
        // destroyed.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying team_creation_success triggers a reload. Both lists are emptied
        // first so that the new fetch starts from nothing.
        if (intent.hasExtra("team_creation_success")) {

            if (this.teamsList.size() > 0) {
                teamsList.clear();
            }
            if (this.allTeamsList.size() > 0) {
                allTeamsList.clear();
            }
            //hard api refresh for new teams
            fetchMyTeams();

        }
    }
}
