/*
 * Lets the user pick a captain and vice-captain for a fantasy squad that was already chosen, then
 * saves the squad to the server and can lead into joining a contest. onCreate reads match, contest
 * and earlier-selection extras, takes the squad from the app-wide AIOApplication.itemsList, and
 * splits it by role into four lists. It also starts a registration countdown and a balance
 * request. selectPlayer records a pick and enables the continue button only once both roles are
 * set. The continue button sends either an edit or a create request, and the pay button sends a
 * join-contest request; these and the balance request report to SelectCapCallback, each with its
 * own integer. Most exits land on the contests screen through openContestsScreen.
 */
package com.wd.games;

import app.callbacks.CapSelectClickListener;
import app.callbacks.LayoutIds;
import app.callbacks.PlayerCreditComparator2;
import app.callbacks.SelectCapCallback;
import app.callbacks.StringResources;
import app.callbacks.TypedCountDownTimer;
import app.callbacks.ViewIds;
import app.log.AppLogger;
import app.network.ApiClient;
import app.storage.prefs.SharedPrefsManager;
import app.ui2.CapViceCaptainAdapter;
import app.ui2.CaptainSelectionHost;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.FantasyCreateTeamRequestData;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.FantasyJoinContestRequestData;
import com.wd.games.model.TeamJoinParcelableData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;

public class SelectCapNdViceCapActivity extends AIOActivity implements View.OnClickListener,CaptainSelectionHost
{
    /**
     * Self-reference assigned in onCreate, used as the Context for intents, dialogs and API
     * helpers; it is null until onCreate runs.
     */
    public SelectCapNdViceCapActivity activity;
    /**
     * Sentinel for "not set": ids, fee and entry id start at 0, and a captain or vice-captain id
     * of 0 counts as no selection in every check below.
     */
    public static final int NO_VALUE = 0;
    public int matchId = NO_VALUE;
    public int contestId = NO_VALUE;
    public int entryFee = NO_VALUE;
    public float maxBonus = 0.0f;

    public CountDownTimer registrationTimer;
    /**
     * Credit totals are declared here, but onCreate only reads the matching extras and never
     * assigns them.
     */
    public float playerCreditsUsed = 0,playerCreditsRemaining = 0;
    /**
     * Match start as an epoch value in seconds; onCreate multiplies it by 1000 before comparing it
     * with System.currentTimeMillis().
     */
    public long  matchStartTime = 0;
    public int captainId = NO_VALUE;
    public int viceCaptainId = NO_VALUE;
    public String selectedTeamId = null;
    /**
     * Raw list that onCreate points at the shared AIOApplication.itemsList, so it holds the same
     * squad objects the submit loops iterate; getPlayersByRole casts its elements to
     * FantasyPlayer.
     */
    public ArrayList players = new ArrayList<>();
    public TextView errorMessageText,registrationTimerLabel;
    public View backButton;
    public Button teamPreviewButton;
    public RecyclerView wicketKeeperList,batsmenList,allRounderList,bowlerList;
    public CapViceCaptainAdapter wicketKeeperAdapter,bowlerAdapter,batsmanAdapter,allRounderAdapter;
    public Button continueCreateTeamButton;
    public String teamName;

    public ConstraintLayout confirmEntryLayout,insufficientBalanceLayout;
    public ImageView closeEntryPopupImage;
    public Button payAndConfirmButton,cancelInsufficientButton,addCashButton;
    public TextView entryChargeText,contactUsText,youArePayingText,bonusText,
            depositWinningsText,alert403OkText;

    public View  alert403Popup;

    /**
     * Entry id sent in the join-contest body when the pay button is pressed; it stays 0 unless
     * some other code sets it first.
     */
    public int joinEntryId = NO_VALUE;
    public float unusedCredits = 0;

    /**
     * Set when the user leaves for the add-cash screen, so onResume can tell it is coming back
     * from there.
     */
    public boolean returningFromAddCash = false;



    /**
     * Builds a new list of the squad members whose seasonal role matches role case-insensitively,
     * then sorts it with PlayerCreditComparator2. Players with a null role are skipped, and a role
     * nobody holds gives an empty list, which the adapters receive as is.
     */
    public final ArrayList getPlayersByRole(String role)
    {
        ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer> playersList = new ArrayList();
        for (FantasyGetMatchDetailsResponseData.FantasyPlayer player : (ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer>) players)
        {
            if(player.getmSeasonalRole() != null)
            {
                if (player.getmSeasonalRole().equalsIgnoreCase(role))
                {
                    playersList.add(player);
                }
            }
        }
        Collections.sort (playersList, new PlayerCreditComparator2());
        return playersList;

    }

    /**
     * Opens the contests screen with a "new team created" message. CLEAR_TOP together with
     * SINGLE_TOP reuses an existing contests activity and removes the activities above it, this
     * one included, rather than stacking a second copy.
     */
    public final void openContestsScreen() {
        Intent contestsScreen = new Intent(activity,ContestsForMatchActivity.class);
        contestsScreen.putExtra("team_creation_success", activity.getResources().getString(StringResources.new_team_created));
        contestsScreen.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AIOApplication.startActivityWithoutAnimation(activity, contestsScreen);
    }
    /**
     * Any role other than "C" (case-insensitive) sets the vice-captain, and a null player changes
     * neither id. The lists are still redrawn and the button state is still recomputed in both
     * cases.
     */
    public final void selectPlayer(FantasyGetMatchDetailsResponseData.FantasyPlayer player, String role) {
        if (role.equalsIgnoreCase("C") && player!=null) {
            captainId = player.getmId();
        } else if(player!=null) {
            viceCaptainId = player.getmId();
        }

        // All four lists are refreshed because the player who held the role before may sit in a
        // different role list from the new pick.
        wicketKeeperAdapter.notifyDataSetChanged();
        batsmanAdapter.notifyDataSetChanged();
        bowlerAdapter.notifyDataSetChanged();
        allRounderAdapter.notifyDataSetChanged();

        // Continue stays disabled until both ids differ from NO_VALUE; onClick checks this again
        // before sending anything.
        if (captainId != NO_VALUE && viceCaptainId != NO_VALUE) {
            continueCreateTeamButton.setEnabled(true);
        } else {
            continueCreateTeamButton.setEnabled(false);
        }
    }

    /**
     * Sends each click to one branch by comparing identity with the stored view fields; a view not
     * listed here does nothing.
     */
    @Override
    public void onClick(View view)
    {
        if(view == backButton)
        {
            this.onBackPressed();
        }
        else if(view == teamPreviewButton)
        {
            // Opens the preview with the squad id and passes only the roles already chosen, so an
            // unset captain or vice-captain is left out of the intent rather than sent as 0.
            Intent teamPreviewScreen = new Intent(this.activity, TeamPreviewActivity.class);
            teamPreviewScreen.putExtra("selected_team_a",selectedTeamId);
            if(captainId != NO_VALUE) {
                teamPreviewScreen.putExtra("selected_captain_id", captainId);
            }
            if(viceCaptainId != NO_VALUE) {
                teamPreviewScreen.putExtra("selected_vice_captain_id", viceCaptainId);
            }
            AIOApplication.startActivityWithoutAnimation(this.activity,teamPreviewScreen);
        }
        else if(view == continueCreateTeamButton)
        {
            // The toast in the else branch covers a click that reaches this button while either
            // role is still unset.
            if(captainId != NO_VALUE && viceCaptainId != NO_VALUE) {

                // Edit mode needs the extra to be present and true; a missing or false extra falls
                // through to creating a new team.
                if(this.getIntent().hasExtra("is_edit_team") && this.getIntent().getExtras().getBoolean("is_edit_team"))
                {
                    AIOApplication.showProgressDialog(
                            this.activity,
                            this.activity.getResources().getString(StringResources.updating_team)
                    );

                    ArrayList<Integer> playerIdsList = new ArrayList();
                    // This local hides the teamName field, so the edit request sends the name from
                    // the edit_team_name extra, or "" if there is none, and not the generated
                    // name.
                    String teamName = "";
                    int teamId = 0;

                    // When these extras are missing, the request goes out with an empty name and
                    // team id 0.
                    if(this.getIntent().hasExtra("edit_team_name"))
                    {
                        Bundle bundle = this.getIntent().getExtras();
                        teamName = bundle.getString("edit_team_name");
                    }

                    if(this.getIntent().hasExtra("edit_team_id"))
                    {
                        Bundle bundle = this.getIntent().getExtras();
                        teamId = bundle.getInt("edit_team_id");
                    }

                    // The keeper id is the id of the first squad member whose role is "keeper", or
                    // -1 if the squad has none. Every squad member's id goes into playerIdsList in
                    // list order.
                    int keeperID=-1;
                    for (FantasyGetMatchDetailsResponseData.FantasyPlayer player : (ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer>) AIOApplication.itemsList)
                    {
                        playerIdsList.add(player.getmId());
                        if(keeperID==-1 && player.getmSeasonalRole() != null)
                        { if(player.getmSeasonalRole().equalsIgnoreCase("keeper")) {
                            keeperID = player.getmId();
                        }



                        }
                    }

                    // The edit call takes the API key string, the login token, a body with match
                    // id, name and the team (ids, captain, vice-captain, keeper) and the team id
                    // as a separate argument.
                    Call call =
                            ApiClient.getApiClient().create(AIOServicesInterface.class)
                                    .editMyFantasyTeam
                                            (
                                                    this.getResources().getString(StringResources.aoi_server_api_key),
                                                    AIOApplication.getLoginAuthToken(this.activity),
                                                    new FantasyCreateTeamRequestData
                                                            (
                                                                    this.matchId,
                                                                    teamName,
                                                                    new FantasyCreateTeamRequestData.FantasyTeam(playerIdsList,captainId,viceCaptainId,keeperID)
                                                            ),
                                                    teamId
                                            );

                    // Runs asynchronously; the progress dialog shown above is left to
                    // SelectCapCallback in mode 0.
                    call.enqueue(new SelectCapCallback(this,this.activity, 0));

                }
                else
                {
                    AIOApplication.showProgressDialog
                            (
                                    this.activity,
                                    this.activity.getResources().getString(StringResources.saving_team)
                            );

                    // Same squad walk as the edit branch: all ids in order, plus the first keeper
                    // found or -1.
                    ArrayList<Integer> playerIdsList = new ArrayList();
                    int keeperID=-1;
                    for (FantasyGetMatchDetailsResponseData.FantasyPlayer player : (ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer>) AIOApplication.itemsList)
                    {
                        playerIdsList.add(player.getmId());
                        if(keeperID==-1 && player.getmSeasonalRole() != null)
                        {
                            if(player.getmSeasonalRole().equalsIgnoreCase("keeper")) {

                             keeperID = player.getmId();

                            }
                        }
                    }
                    AppLogger.log("com.wd.games.SelectCapNdViceCapActivity","Creating team");
                    // currentTime % 1000 gives a suffix from 0 to 999. For example, a time ending
                    // in ...482 names the team "<name> Team 482".
                    long currentTime = System.currentTimeMillis();
                    String username = AIOApplication.getUsername(this.activity);
                    SharedPrefsManager.getInstance(this.activity);
                    String firstname = SharedPrefsManager.preferences.getString("aoi_firstname", "");

                    // Name source order: username, then the stored first name, then a masked phone
                    // number. An empty string counts as missing just like null.
                    if (username != null && !username.isEmpty()) {
                        teamName = (username+ " Team "+currentTime % 1000);
                    } else if (firstname != null && !firstname.isEmpty()) {
                        teamName = (firstname + " Team "+currentTime % 1000);
                    } else {

                        // A number of 13 characters or more drops its first three characters and
                        // keeps only the last four behind "xxxxxx", giving "xxxxxx" plus four
                        // digits. A shorter or null number is used as it is, and a null one gives
                        // the name "null Team n".
                        String userPhoneNumber = AIOApplication.getUserPhoneNumber(this.activity);
                        if (userPhoneNumber != null && userPhoneNumber.length() >= 13) {
                            userPhoneNumber = userPhoneNumber.substring(3);
                            userPhoneNumber = "xxxxxx" + userPhoneNumber.substring(userPhoneNumber.length()-4);
                        }
                        teamName = (userPhoneNumber+" Team "+currentTime % 1000);
                    }
                    // Unlike the edit call, this one reads the teamName field that was just
                    // assigned above and passes no team id.
                    Call createTeamCall =
                            ApiClient.getApiClient().create(AIOServicesInterface.class)
                                    .createMyFantasyTeam
                                            (
                                                    this.getResources().getString(StringResources.aoi_server_api_key),
                                                    AIOApplication.getLoginAuthToken(this.activity),
                                                    new FantasyCreateTeamRequestData
                                                            (
                                                                    this.matchId,
                                                                    this.teamName,
                                                                    new FantasyCreateTeamRequestData.FantasyTeam(playerIdsList,captainId,viceCaptainId,keeperID)
                                                            )
                                            );

                    createTeamCall.enqueue(new SelectCapCallback(this, this.activity, 1));
                }
            }
            else
            {
                // Reached only when continue is clicked before both roles are chosen.
                Toast.makeText(this.activity, this.getResources().getString(StringResources.select_captain_and_vicecaptain), Toast.LENGTH_SHORT).show();
            }

        }
        else if(view == closeEntryPopupImage)
        {
            // Closing the entry popup skips joining and goes straight to the contests screen.
            confirmEntryLayout.setVisibility(View.GONE);
            openContestsScreen();
        }
        else if(view == payAndConfirmButton)
        {
            // Hides the confirm panel before sending, so a second tap cannot fire another join
            // request from the same panel.
            confirmEntryLayout.setVisibility(View.GONE);

            AIOApplication.showProgressDialog
                    (
                            this.activity,
                            this.activity.getResources().getString(StringResources.joining_contest)
                    );

            // The contest id travels as a string path argument, and the body carries only
            // joinEntryId; with the default of 0 the request still goes out.
            Call joinContestCall =
                    ApiClient.getApiClient().create(AIOServicesInterface.class)
                            .joinContest(
                                    this.activity.getResources().getString(StringResources.aoi_server_api_key),
                                    AIOApplication.getLoginAuthToken(this.activity),
                                    String.valueOf(this.contestId),
                                    new FantasyJoinContestRequestData(this.joinEntryId)
                            );

            // Mode 2 tells the shared callback type this is the join response.
            joinContestCall.enqueue(new SelectCapCallback(this,this.activity, 2));

            if(this.getIntent().hasExtra("selected_teamjoinparcelable_object"))
            {
                TeamJoinParcelableData teamJoinData = (TeamJoinParcelableData) this.getIntent().getParcelableExtra("selected_teamjoinparcelable_object");
            }
        }
        else if(view == cancelInsufficientButton)
        {
            openContestsScreen();
        }
        else if(view == addCashButton)
        {
            // Set before starting AddCashActivity2, so the next onResume of this screen redirects
            // to the contests screen.
            returningFromAddCash = true;
            insufficientBalanceLayout.setVisibility(View.GONE);
            Intent addCashScreen = new Intent(activity, AddCashActivity2.class);
            addCashScreen.putExtra("is_coming_from_addcash", true);
            AIOApplication.startActivityWithoutAnimation(activity, addCashScreen);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(LayoutIds.activity_select_cap_nd_vice_cap);
        // Assigned before the other statements because the dialogs, intents and API helpers below
        // all use activity.
        activity = this;

        if(this.getIntent().hasExtra("selected_match_id"))
        {
            Bundle bundle = this.getIntent().getExtras();
            matchId = bundle.getInt("selected_match_id");
        }

        if(this.getIntent().hasExtra("selected_contest_id"))
        {
            Bundle bundle = this.getIntent().getExtras();
            contestId = bundle.getInt("selected_contest_id");
        }

        if(this.getIntent().hasExtra("selected_running_contest_id"))
        {
            Bundle bundle = this.getIntent().getExtras();
            bundle.getInt("selected_running_contest_id");
        }

        if(this.getIntent().hasExtra("selected_contest_entry_fee"))
        {
            Bundle bundle = this.getIntent().getExtras();
            entryFee = bundle.getInt("selected_contest_entry_fee");
        }

        if(this.getIntent().hasExtra("selected_contest_max_bonus"))
        {
            Bundle bundle = this.getIntent().getExtras();
            // The extra is read as an int and widened into the float field.
            maxBonus = bundle.getInt("selected_contest_max_bonus");
        }

        if(this.getIntent().hasExtra("SELECTED_MATCH_PLAYERCREDITSREMAINING_TITLE"))
        {
            Bundle bundle = this.getIntent().getExtras();
            bundle.getDouble("SELECTED_MATCH_PLAYERCREDITSREMAINING_TITLE");
        }

        if(this.getIntent().hasExtra("SELECTED_MATCH_PLAYERCREDITSUSED_TITLE"))
        {
            Bundle bundle = this.getIntent().getExtras();
            bundle.getDouble("SELECTED_MATCH_PLAYERCREDITSUSED_TITLE");
        }

        if(this.getIntent().hasExtra("selected_match_title"))
        {
            Bundle bundle = this.getIntent().getExtras();
            bundle.getString("selected_match_title");
        }

        if(this.getIntent().hasExtra("selected_match_timecountdown_title"))
        {
            Bundle bundle = this.getIntent().getExtras();
            matchStartTime = bundle.getLong("selected_match_timecountdown_title");
        }

        if(this.getIntent().hasExtra("selected_captain_id"))
        {
            Bundle bundle = this.getIntent().getExtras();
            captainId = bundle.getInt("selected_captain_id");
        }

        if(this.getIntent().hasExtra("selected_vice_captain_id"))
        {
            Bundle bundle = this.getIntent().getExtras();
            viceCaptainId = bundle.getInt("selected_vice_captain_id");
        }

        if(this.getIntent().hasExtra("selected_team_a"))
        {
            Bundle bundle = this.getIntent().getExtras();
            selectedTeamId = bundle.getString("selected_team_a");

        }
        // The squad list must be in place before the adapters are built at the end of onCreate,
        // because getPlayersByRole iterates it.
        players = AIOApplication.itemsList;


        errorMessageText = (TextView) this.findViewById(ViewIds.txt_errormsg);
        registrationTimerLabel = (TextView) this.findViewById(ViewIds.label_rgstr_closes_timer);
        backButton = this.findViewById(ViewIds.btn_back);
        teamPreviewButton = (Button) this.findViewById(ViewIds.btn_teampreview);
        wicketKeeperList = (RecyclerView) this.findViewById(ViewIds.wk_players_recyclerview);
        batsmenList = (RecyclerView) this.findViewById(ViewIds.bat_players_recyclerview);
        allRounderList = (RecyclerView) this.findViewById(ViewIds.allrounder_players_recyclerview);
        bowlerList = (RecyclerView) this.findViewById(ViewIds.bowler_players_recyclerview);
        continueCreateTeamButton = (Button) this.findViewById(ViewIds.btn_continuecreateteam);

        confirmEntryLayout = (ConstraintLayout) this.findViewById(ViewIds.confirmentry_layout);
        closeEntryPopupImage = (ImageView) this.findViewById(ViewIds.img_close_entry_popup);
        payAndConfirmButton = (Button) this.findViewById(ViewIds.btn_payandconfirm);
        entryChargeText = (TextView) this.findViewById(ViewIds.value_entrycharge);
        youArePayingText = (TextView) this.findViewById(ViewIds.value_youarepaying);
        bonusText = (TextView) this.findViewById(ViewIds.value_bonus);
        depositWinningsText = (TextView) this.findViewById(ViewIds.value_depositandwinnings);

        insufficientBalanceLayout = (ConstraintLayout) this.findViewById(ViewIds.insufficient_balance_layout);
        cancelInsufficientButton = (Button) this.findViewById(ViewIds.btn_cancel_insufficient_cash_layout);
        addCashButton = (Button) this.findViewById(ViewIds.btn_add_insufficient_cash_layout);

        alert403Popup = this.findViewById(ViewIds.alert403_popup);
        contactUsText = (TextView) this.findViewById(ViewIds.txt_contact_us);
        alert403OkText = (TextView) this.findViewById(ViewIds.txt_alert403_ok);
        TextView alertTitle = (TextView) this.findViewById(ViewIds.alertTitle);
        TextView alertDes = (TextView) this.findViewById(ViewIds.alertDes);

        // The alert's OK and contact-us views use CapSelectClickListener with modes 0 and 1
        // instead of this activity's onClick.
        alert403OkText.setOnClickListener(new CapSelectClickListener(this,0));
        contactUsText.setOnClickListener(new CapSelectClickListener(this,1));


        backButton.setOnClickListener(this);
        continueCreateTeamButton.setOnClickListener(this);
        teamPreviewButton.setOnClickListener(this);

        closeEntryPopupImage.setOnClickListener(this);
        payAndConfirmButton.setOnClickListener(this);

        cancelInsufficientButton.setOnClickListener(this);
        addCashButton.setOnClickListener(this);

        // Cancels any timer still held in the field before creating a new one, so two countdowns
        // never update the same label.
        if(this.registrationTimer != null)
        {
            this.registrationTimer.cancel();
        }
        // Milliseconds left until the match starts. For a start time 90 s ahead, this gives about
        // 90000, which TypedCountDownTimer counts down in 1000 ms steps.
        long timerInMillis = matchStartTime * 1000 - System.currentTimeMillis();
        if(timerInMillis > 0)
        {
            this.registrationTimer = new TypedCountDownTimer(8,timerInMillis,1000,this);
            this.registrationTimer.start();
        }
        else
        {
            // When registration has already closed, the label is fixed at zero, continue and
            // preview are hidden so nothing can be submitted, and the error text is shown.
            registrationTimerLabel.setText("00:00:00");
            continueCreateTeamButton.setVisibility(View.GONE);
            teamPreviewButton.setVisibility(View.GONE);
            errorMessageText.setVisibility(View.VISIBLE);
        }

        // The entry fee is shown as "Rs." followed by the integer, for example "Rs.25"; it reads
        // "Rs.0" when the extra is missing.
        entryChargeText.setText("Rs."+entryFee);

        // The balance request is mode 3 of the shared callback.
        Call getRummyBalanceCall = AIOApplication.getRummyBalance2(this.getResources().getString(StringResources.aoi_server_api_key), AIOApplication.getLoginAuthToken(this.activity));
        getRummyBalanceCall.enqueue(new SelectCapCallback(this,this.activity, 3));

        // Each adapter gets the selected team id and the sorted players for its role; the role
        // strings must match the server's seasonal role values, although the match ignores case.
        wicketKeeperAdapter = new CapViceCaptainAdapter(this.activity, selectedTeamId, getPlayersByRole("keeper"));
        wicketKeeperList.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, wicketKeeperList);
        wicketKeeperList.setAdapter(wicketKeeperAdapter);

        bowlerAdapter = new CapViceCaptainAdapter(this.activity, selectedTeamId, getPlayersByRole("bowler"));
        bowlerList.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, bowlerList);
        bowlerList.setAdapter(bowlerAdapter);

        batsmanAdapter = new CapViceCaptainAdapter(this.activity, selectedTeamId, getPlayersByRole("batsman"));
        batsmenList.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, batsmenList);
        batsmenList.setAdapter(batsmanAdapter);

        allRounderAdapter = new CapViceCaptainAdapter(this.activity, selectedTeamId, getPlayersByRole("all_rounder"));
        allRounderList.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, allRounderList);
        allRounderList.setAdapter(allRounderAdapter);
    }

    /**
     * Cancels the countdown so its ticks stop once the activity is gone.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        if(this.registrationTimer != null)
        {
            this.registrationTimer.cancel();
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // The flag is never cleared here, so after one visit to add-cash every later resume of
        // this screen also redirects to the contests screen.
        if(returningFromAddCash == true)
        {
            openContestsScreen();
        }
    }
}
