/*
 * Shows one special contest in three tabs (winnings, rules, leaderboard) and fills them from
 * network responses. onCreate reads the contest id, page tag and table type from the launching
 * intent, binds the views and hands the shared prizes and leaderboardRows lists to their adapters.
 * It then queues a banner request, a contest-details request and the first leaderboard page
 * together, so their responses can arrive in any order. Details and leaderboard responses both go
 * to SpecialContestCallback, told apart by tag 0 or 1. The leaderboard tab either fetches rows or
 * re-runs applyEstimatedPrizes, which reorders rows and assigns each one a prize from the prize
 * ranges. The join button opens a game screen chosen by the page tag.
 */
package com.wd.games;

import app.log.AppLogger;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.SpecialContestData;
import com.wd.games.model.SpecialContestDataLeaderBoardData;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.WrapContentViewPager;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import app.callbacks.ApiResponseCallback;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.OnScrollLoadMoreListener;
import app.callbacks.SpecialContestCallback;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import retrofit2.Call;

import app.ui2.LeaderBoardAdapter;
import app.ui2.WinningsAdapter2;

public class SpecialContestDetailsActivity extends AIOActivity implements View.OnClickListener {

    public TextView contestName, contestTime, maxTeams, title, subTitle, winnersValue, contestStatus, timeDuration, leaderboardSubTitle, leaderboardContestTime, yourScorePercent;
    public TextView termsList, priceWinning;
    public ShimmerFrameLayout bannerSpinner;

    public TextView bannerErrorLabel;

    public WrapContentViewPager imagePager;
    public SpecialContestDetailsActivity activity;
    public Button joinButton;
    public ShimmerFrameLayout headerShimmer;
    public View contestCard;
    public FrameLayout headerFrame;
    public ShimmerFrameLayout winningsShimmer;
    /**
     * The same list object is given to winningsAdapter in onCreate, so it must be changed in place
     * and never reassigned, or the adapter keeps showing the old list.
     */
    public final ArrayList<SpecialContestData.PrizesData> prizes = new ArrayList<>();
    public WinningsAdapter2 winningsAdapter;
    /**
     * Shared by reference with leaderboardAdapter; applyEstimatedPrizes clears and refills this
     * same list so the adapter sees the new order.
     */
    public final ArrayList<SpecialContestDataLeaderBoardData.Row> leaderboardRows = new ArrayList<>();
    public LeaderBoardAdapter leaderboardAdapter;
    public RecyclerView winningsRecycler, leaderboardRecycler;
    public TextView winningsTab, rulesTab, leaderboardTab, timerLabel, timerBeginsText, timerEndsText, rankLabel;

    public ConstraintLayout winningsCard, rulesCard, leaderboardCard, topLayout, termsTopLayout, timerEndsLayout, scoringLayout;
    public LinearLayout termsLayout, timerBeginsLayout;
    public ImageView scoringIndicator, termsIndicator;
    public View backButton;
    public CardView walletCard;
    public LinearLayoutManager leaderboardLayoutManager;
    public CountDownTimer countDownTimer;

    public static final int INITIAL_INDEX = 0;
    public int contestId;
    /**
     * Replaced by the "to_open_pagetag" extra when present. It picks the banner page tag (for
     * example "rummy" gives "rummy_ldb") and the screen the join button opens, compared
     * case-insensitively.
     */
    public String launchTarget = "fantasy";
    /**
     * Created at the end of onCreate, after the first leaderboard request; onPause resets its
     * counters.
     */
    public OnScrollLoadMoreListener scrollListener;
    public final ArrayList extraItems = new ArrayList<>();
    /**
     * When this equals "Points" in any case, applyEstimatedPrizes compares prize ranges with a
     * row's score instead of its rank.
     */
    public String scoringMode;
    public String tableType;
    /**
     * onCreate sets this to true before its requests, and the leaderboard branch of onClick runs
     * only while it is false.
     */
    public boolean dataRequested = false;


    /**
     * Requests leaderboard rows through the legacy client, sending the fixed string "10" and count
     * as a string. Callers pass leaderboardRows.size(), so the first call sends "0".
     */
    public final void loadLeaderboard( int count ) {
        String apiKey = this.getResources().getString(StringResources.aoi_server_api_key);
        String token = AIOApplication.getAuthToken(activity);
        AIOServicesInterface service = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
        final Call call = service.getSpecialContestLeaderBoardDetails(apiKey, token, contestId, "10", String.valueOf(count));
        // Tag 1 marks the reply as a leaderboard page; the details request in onCreate uses the
        // same callback class with tag 0.
        call.enqueue(new SpecialContestCallback(this, activity, 1));
    }

    /**
     * Moves the user's own row, when ranked above 10, to position 5, then gives every row the
     * prize of the range it falls in, and finally redraws the list once. Reads prizes,
     * leaderboardRows and scoringMode, so it only gives sensible results after the details and
     * leaderboard responses have filled them.
     */
    public final void applyEstimatedPrizes() {
        // The rebuild works from a copy because leaderboardRows is cleared before the rows are
        // added back.
        ArrayList<SpecialContestDataLeaderBoardData.Row> rowsCopy = new ArrayList<>();
        rowsCopy.addAll(leaderboardRows);

        int myRankIndex = 0;
        SpecialContestDataLeaderBoardData.Row myRankRow = null;
        for( int i = 0; i < rowsCopy.size(); i++ ) {
            // A single null row ends the method at once: no reordering, no prizes and no adapter
            // refresh.
            if( rowsCopy.get(i) == null )
                return;

            int rank = rowsCopy.get(i).getRank();

            // Move the user's own row to index 5 when it is ranked beyond 10
            if( rowsCopy.get(i).getUserId() == AIOApplication.getUserId(activity) && rank > 10 ) {
                // If several rows match, the last one wins. Index 0 also means "not found" in the
                // check below, so a matching row already at position 0 is not moved.
                myRankIndex = i;
                myRankRow = rowsCopy.get(i);
            }
        }

        if( myRankIndex != 0 && myRankRow != null ) {
            rowsCopy.remove(myRankIndex);
            leaderboardRows.clear();
            leaderboardRows.addAll(rowsCopy);
            // Needs at least five rows left after the removal, or ArrayList.add throws
            // IndexOutOfBoundsException. Example: 12 rows with the user at index 11 (rank 40)
            // become rows 0–4, then the user, then the other six.
            leaderboardRows.add(5, myRankRow);
        }

        // Adds up the size of every prize range. Example: ranges 1–1, 2–5 and 6–10 give 1 + 4 + 5
        // = 10. The casts drop any fractional part.
        int totalWinningRanks = 0;
        for( int i = 0; i < prizes.size(); i++ ) {
            totalWinningRanks = totalWinningRanks + (int) prizes.get(i).getmMaxrank() - (int) prizes.get(i).getmMinRank() + 1;
        }

        // Every prize is checked for every row, so a later matching prize overwrites an earlier
        // one. A row that matches no prize keeps whatever estimated prize it already had.
        for( SpecialContestDataLeaderBoardData.Row row: leaderboardRows ) {
            for( SpecialContestData.PrizesData prize: prizes ) {
                // In points mode the prize ranges are matched against the score instead of the rank
                if( scoringMode != null && scoringMode.equalsIgnoreCase("Points") ) {
                    if( row.getScore() >= prize.getmMinRank() && row.getScore() <= prize.getmMaxrank() ) {
                        row.setEstimatedPrize(prize.getmPrize());
                    }
                    else if( row.getScore() >= totalWinningRanks) {
                        row.setEstimatedPrize(prize.getmPrize());
                    }
                }
                else if( row.getRank() >= prize.getmMinRank() && row.getRank() <= prize.getmMaxrank() ) {
                    row.setEstimatedPrize(prize.getmPrize());
                }
            }
        }
        leaderboardAdapter.notifyDataSetChanged();
    }

    /**
     * Indexes follow the array order: 0 winnings, 1 rules, 2 leaderboard. Any other value styles
     * all three tabs as unselected.
     */
    public final void selectTab(int tabToSelect ) {

        TextView[] tabs = new TextView[] { winningsTab, rulesTab, leaderboardTab };
        for (int i = 0; i < tabs.length; i++) {
            TextView currentTab = tabs[i];
            if ( i == tabToSelect ) {
                currentTab.setBackground(activity.getResources().getDrawable(DrawableRes.tab_selected_bg));
                currentTab.setBackgroundTintList(ContextCompat.getColorStateList(activity, ColorIds.orange_FC9700));
                currentTab.setTextColor(activity.getResources().getColor(ColorIds.black));
            }
            else {
                currentTab.setBackground(activity.getResources().getDrawable(DrawableRes.button_orange_border_24));
                currentTab.setBackgroundTintList(null);
                currentTab.setTextColor(activity.getResources().getColor(ColorIds.white));
            }
        }
    }

    public final void showBannerError(){
        bannerSpinner.setVisibility(View.GONE);
        bannerErrorLabel.setVisibility(View.VISIBLE);
        bannerErrorLabel.setText(activity.getResources().getString(StringResources.error_loading_banners));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if( scrollListener != null ) {
            scrollListener.itemCount = leaderboardRows.size();
            scrollListener.loading = false;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops any further ticks from reaching the views of a destroyed activity;
        // clearing the field drops the reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick( View v ) {
        if( v == backButton ) {
            onBackPressed();
        }
        else if( v == winningsTab ) {
            selectTab(0);
            // The header frame shows only with the winnings tab; the other two tabs hide it.
            headerFrame.setVisibility(View.VISIBLE);
            winningsCard.setVisibility(View.VISIBLE);
            rulesCard.setVisibility(View.GONE);
            leaderboardCard.setVisibility(View.GONE);
        }
        else if( v == rulesTab ) {
            selectTab(1);
            leaderboardCard.setVisibility(View.GONE);
            winningsCard.setVisibility(View.GONE);
            headerFrame.setVisibility(View.GONE);
            rulesCard.setVisibility(View.VISIBLE);
        }
        else if( v == leaderboardTab && !dataRequested ) {
            selectTab(2);
            leaderboardCard.setVisibility(View.VISIBLE);
            winningsCard.setVisibility(View.GONE);
            headerFrame.setVisibility(View.GONE);
            rulesCard.setVisibility(View.GONE);

            // A first visit with no rows fetches the page at offset 0. Otherwise the rows already
            // held are reordered and priced again.
            if( leaderboardRows.size() == 0 )
                loadLeaderboard(leaderboardRows.size());
            else
                applyEstimatedPrizes();
        }
        else if( v == topLayout ) {
            // Expands or collapses the scoring section and sets the arrow to match: a down arrow
            // while the section is open.
            if( scoringLayout.getVisibility() == View.GONE ) {
                scoringIndicator.setImageResource(DrawableRes.ic_arrow_down_24px);
                scoringLayout.setVisibility(View.VISIBLE);
            }
            else {
                scoringIndicator.setImageResource(DrawableRes.ic_arrow_up_24px);
                scoringLayout.setVisibility(View.GONE);
            }
        }
        else if( v == termsTopLayout ) {
            if( termsLayout.getVisibility() == View.GONE ) {
                termsIndicator.setImageResource(DrawableRes.ic_arrow_down_24px);
                termsLayout.setVisibility(View.VISIBLE);
            }
            else {
                termsIndicator.setImageResource(DrawableRes.ic_arrow_up_24px);
                termsLayout.setVisibility(View.GONE);
            }
        }
        else if( v == joinButton ) {
            Intent intent = null;
            // Any page tag outside these five leaves the intent null.
            if( launchTarget.equalsIgnoreCase("fantasy") ) {
                intent = new Intent(activity, FantasyMatchesActivity.class);
            }
            else if( launchTarget.equalsIgnoreCase("rummy") ) {
                intent = new Intent(activity, RummyLobbyActivity.class);
            }
            else if( launchTarget.equalsIgnoreCase("callbreak") ) {
                intent = new Intent(activity, CallbreakActivity.class);
            }
            else if( launchTarget.equalsIgnoreCase("ludo") ) {
                intent = new Intent(activity, LudoActivity.class);
                // A table type other than "classic", null included, launches Brainy Ludo and
                // rewrites the field to "ninja". That value stays on the activity for later
                // clicks.
                if( tableType != null && tableType.equalsIgnoreCase("classic") ) {
                    intent.putExtra("aio_gamelaunchname", "Classic Ludo");
                }
                else {
                    intent.putExtra("aio_gamelaunchname", "Brainy Ludo");
                    tableType = "ninja";
                }
                intent.putExtra("tableType", tableType);
            }
            else if( launchTarget.equalsIgnoreCase("snakesladders") ) {
                intent = new Intent(activity, GamesLobbyActivity.class);
                intent.putExtra("aio_gamelaunchname", "Snakes and Ladders");
                intent.putExtra("aio_launch_in_game_type", "snakesladders");
            }

            // No screen is known for this page tag
            if( intent == null )
                return;

            // The fixed flag set is applied to every game screen launched from here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Passes this activity's class name under the extra key exactly as it is spelled.
            intent.putExtra("intent_from_activiy",activity.getClass().getCanonicalName());
            AIOApplication.launchActivity(activity, intent);
        }
        else if( v == walletCard ) {
            Intent intent = new Intent(activity, WalletActivity.class);
            AIOApplication.launchActivity(activity, intent);
        }
    }

    @Override
    public final void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_special_contest_details);
        activity = this;


        // A missing extra leaves the default: contestId 0, launchTarget "fantasy", tableType null.
        if( getIntent().hasExtra("selected_contest_id") ) {
            contestId = getIntent().getExtras().getInt("selected_contest_id");
        }

        if( getIntent().hasExtra("to_open_pagetag") ) {
            launchTarget = getIntent().getExtras().getString("to_open_pagetag");
        }

        if( getIntent().hasExtra("tableType") ) {
            tableType = getIntent().getExtras().getString("tableType");
        }

        timerLabel = findViewById(ViewIds.label_timer);
        timerEndsText = findViewById(ViewIds.txt_timer_ends);
        timerBeginsLayout = findViewById(ViewIds.timer_layout_begins);
        timerEndsLayout = findViewById(ViewIds.timer_layout_endsin);
        timerBeginsText = findViewById(ViewIds.txt_timer_begins);
        winningsTab = findViewById(ViewIds.label_winnings);
        leaderboardTab = findViewById(ViewIds.label_leaderboard);
        leaderboardRecycler = findViewById(ViewIds.leaderboard_recyclerview);
        rulesTab = findViewById(ViewIds.label_rules);
        backButton = findViewById(ViewIds.btn_back_bg);
        winningsCard = findViewById(ViewIds.winnings_cardview);
        rulesCard = findViewById(ViewIds.rules_cardview);
        rankLabel = findViewById(ViewIds.lbl_rank);
        leaderboardCard = findViewById(ViewIds.leaderboard_cardview);
        scoringIndicator = findViewById(ViewIds.imvw_scoring_indicator);
        termsIndicator = findViewById(ViewIds.terms_and_conditions_indicator);
        topLayout = findViewById(ViewIds.top_layout);
        termsTopLayout = findViewById(ViewIds.terms_top_layout);
        scoringLayout = findViewById(ViewIds.scoring_system_layout);
        termsLayout = findViewById(ViewIds.terms_and_conditions_layout);
        walletCard = findViewById(ViewIds.card_wallet);
        headerFrame = findViewById(ViewIds.header_frame_layout);
        yourScorePercent = findViewById(ViewIds.your_score_percent);

        walletCard.setOnClickListener(this);
        leaderboardTab.setOnClickListener(this);
        winningsTab.setOnClickListener(this);
        rulesTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        winningsCard.setOnClickListener(this);
        rulesCard.setOnClickListener(this);
        leaderboardCard.setOnClickListener(this);
        topLayout.setOnClickListener(this);
        termsTopLayout.setOnClickListener(this);

        title = findViewById(ViewIds.txt_title);
        contestName = findViewById(ViewIds.txt_contest_name);
        contestTime = findViewById(ViewIds.txt_contest_time);
        subTitle = findViewById(ViewIds.txt_sub_title);
        winnersValue = findViewById(ViewIds.txt_winners_value);
        contestStatus = findViewById(ViewIds.special_contest_status);
        termsList = findViewById(ViewIds.txt_terms_list);
        timeDuration = findViewById(ViewIds.time_duration);
        priceWinning = findViewById(ViewIds.text_priceWinning);
        leaderboardSubTitle = findViewById(ViewIds.txt_sub_title_leaderboard);
        leaderboardContestTime = findViewById(ViewIds.txt_contest_time_leaderboard);

        // The terms string resource is parsed as HTML so its markup shows as formatting.
        Spanned termsText = Html.fromHtml(this.getString(StringResources.terms_And_conditions_list));
        termsList.setText(termsText);

        bannerSpinner = findViewById(ViewIds.spinner_banner);
        bannerErrorLabel = findViewById(ViewIds.lbl_loadingbanner);
        imagePager = findViewById(ViewIds.image_pager);

        joinButton = findViewById(ViewIds.btn_join_contest);
        maxTeams = findViewById(ViewIds.label_maxteams);
        joinButton.setOnClickListener(this);
        headerShimmer = findViewById(ViewIds.shimmerLayout_header);
        contestCard = findViewById(ViewIds.special_contest_card_view);
        winningsShimmer = findViewById(ViewIds.winningsShimmerLayout);

        winningsRecycler = findViewById(ViewIds.winnings_recyclerview);
        // Both adapters receive this activity and the shared lists by reference, not copies.
        winningsAdapter = new WinningsAdapter2();
        winningsAdapter.context = activity;
        winningsAdapter.prizes = prizes;
        winningsRecycler.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, winningsRecycler);
        winningsRecycler.setAdapter(winningsAdapter);

        leaderboardAdapter = new LeaderBoardAdapter();
        leaderboardAdapter.context = activity;
        leaderboardAdapter.rows = leaderboardRows;
        leaderboardLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // 1 is LinearLayoutManager.VERTICAL, the same orientation the constructor already set.
        leaderboardLayoutManager.setOrientation(1);
        leaderboardRecycler.setLayoutManager(leaderboardLayoutManager);
        leaderboardRecycler.setHasFixedSize(true);
        leaderboardRecycler.setAdapter(leaderboardAdapter);

        // Banners are requested for the page tag plus "_ldb" together with the table type, and the
        // reply goes to ApiResponseCallback with tag 1. When offline, a message and the banner
        // error label are shown instead.
        if( AIOApplication.isInternetAvailable(activity) ) {
            bannerSpinner.setVisibility( View.VISIBLE );
            String apiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
            String token = AIOApplication.getAuthToken( activity );
            String pageTag = launchTarget + "_ldb";
            AIOServicesInterface service = ApiClient.getApiClient().create(AIOServicesInterface.class);
            final Call call = service.getBannersForPage(apiKey, token, pageTag, tableType);
            call.enqueue(new ApiResponseCallback(this, 1));
        }
        else {
            AIOApplication.showMessage( activity, activity.getResources().getString( StringResources.no_internet_err ) );
            showBannerError();
        }

        dataRequested = true;
        // Shimmer placeholders stand in for the contest card and the winnings list, which stay
        // hidden until the details arrive.
        headerShimmer.setVisibility( View.VISIBLE );
        contestCard.setVisibility(View.GONE);
        winningsShimmer.setVisibility(View.VISIBLE);

        winningsRecycler.setVisibility(View.GONE);

        String apiKey = this.getResources().getString(StringResources.aoi_server_api_key);
        String token = AIOApplication.getAuthToken( activity );
        AIOServicesInterface service = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
        final Call call = service.getSpecialContestDetails(apiKey, token, contestId);
        // Logs the full request URL at debug level before the call is queued.
        AppLogger.logDebug("com.wd.games.SpecialContestDetailsActivity", call.request().url().toString());
        call.enqueue(new SpecialContestCallback(this, activity, 0));

        // The first leaderboard page is requested straight away, alongside the details and banner
        // calls, not after them.
        loadLeaderboard(leaderboardRows.size());

        // The listener gets this activity and the vertical layout manager. It is attached only
        // after the first page has been requested.
        scrollListener = new OnScrollLoadMoreListener(this, leaderboardLayoutManager, 8);
        leaderboardRecycler.addOnScrollListener(scrollListener);
    }
}
