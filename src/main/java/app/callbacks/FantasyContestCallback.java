/*
 * Routes Retrofit responses for the fantasy contest detail screen into that screen's fields and
 * views, with the constructor's integer choosing how each callback instance behaves. Kind 0 stores
 * the size of a list body in the activity's mode field. Kind 1 stores the match details and starts
 * or replaces the start countdown. Kind 2 fills the contest header, the team limits, the prize
 * list and both leaderboards, and any other kind appends a further page of all-team rows. Only
 * kind 2 calls the activity's showContentFromCache on an error response or a failure.
 */
package app.callbacks;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.FantasyContestDetailActivity;
import com.wd.games.model.FantasyContestDetailsWithMatchAndPlayerData;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.Leaderboard;

import java.util.ArrayList;
import java.util.Collection;

import app.network.ApiResponseCallback;
import app.ui2.AllTeamsLeaderboardAdapter;
import app.ui2.TeamLeaderboardAdapter;
import app.analytics.AnalyticsLogger;
import retrofit2.Call;
import retrofit2.Response;

/**
 * One instance serves one request; the constructor always passes 0 as the second base argument,
 * whatever the kind.
 */
public final class FantasyContestCallback extends ApiResponseCallback {
    /**
     * Set once and never changed: 0, 1 and 2 have their own success branches, and any other value
     * takes the paging branch.
     */
    public final int kind;
    public final FantasyContestDetailActivity activity;

    public FantasyContestCallback(FantasyContestDetailActivity activity, Context context, int i) {
        super(context, 0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(Response response) {
        // Only the contest-details kind reacts to a non-successful response. Other kinds ignore
        // it, so the activity fields they would have set keep their previous values.
        switch (this.kind) {
            case 2:
                FantasyContestDetailActivity.showContentFromCache(this.activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        long remainingTime;
        int totalTeamsJoined;
        String str;
        int i = this.kind;
        FantasyContestDetailActivity fantasyContestDetailActivity = this.activity;
        switch (i) {
            case 0:
                // A failed response leaves mode unchanged. On success the body is copied into a
                // fresh list only to be counted; for example, a body of three items sets mode to
                // 3.
                if (response.isSuccessful()) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll((Collection) response.body());
                    fantasyContestDetailActivity.mode = arrayList.size();
                    return;
                }
                return;
            case 1:
                if (response.isSuccessful()) {
                    fantasyContestDetailActivity.matchDetails = (FantasyGetMatchDetailsResponseData) response.body();
                    // Any timer from an earlier response is cancelled first, so repeated
                    // match-detail responses do not leave two countdowns ticking on the same
                    // screen.
                    CountDownTimer countDownTimer = fantasyContestDetailActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // The start timestamp is in seconds
                    remainingTime = (fantasyContestDetailActivity.matchDetails.getmStartDateTimestamp() * 1000L) - currentTimeMillis;
                    // Example: a start of 1,000,000 seconds and a clock of 999,990,000 ms give
                    // 1,000,000,000 − 999,990,000 = 10,000 ms, so a countdown with one-second
                    // ticks is started. Zero or a negative result means the start has already
                    // passed.
                    if (remainingTime > 0) {
                        // The timer is built with type 3 and this callback, and it is stored so
                        // that the next response can cancel it.
                        fantasyContestDetailActivity.countDownTimer = new TypedCountDownTimer(3, remainingTime, 1000L, this).start();
                    } else {
                        // When the start has passed, the formatted start time takes the place of a
                        // countdown and the error state is shown at once.
                        fantasyContestDetailActivity.timeDurationText.setText(AnalyticsLogger.formatTimestamp(fantasyContestDetailActivity.matchDetails.getmStartDateTimestamp() * 1000L));
                        fantasyContestDetailActivity.showErrorState();
                    }
                    // The error state is only applied here if it is not
                    // already showing, so "started" or "completed" does not apply it a second
                    // time.
                    if ((fantasyContestDetailActivity.matchDetails.getmStatus().equalsIgnoreCase("started") || fantasyContestDetailActivity.matchDetails.getmStatus().equalsIgnoreCase("completed")) && fantasyContestDetailActivity.errorMsgLayout.getVisibility() == View.GONE) {
                        fantasyContestDetailActivity.showErrorState();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Cached content is shown on every response, successful or not, before any fresh
                // body overwrites the views below.
                FantasyContestDetailActivity.showContentFromCache(fantasyContestDetailActivity);
                if (!response.isSuccessful()) {
                    return;
                }
                fantasyContestDetailActivity.contestDetails = (FantasyContestDetailsWithMatchAndPlayerData) response.body();
                fantasyContestDetailActivity.bonusText.setText("₹" + fantasyContestDetailActivity.contestDetails.getmMaxBonus() + " Bonus");
                // pendingCount holds the player's own team count, which is compared further down
                // against the per-player team limit.
                fantasyContestDetailActivity.pendingCount = fantasyContestDetailActivity.contestDetails.getmPlayerTeams();
                fantasyContestDetailActivity.headingText.setText(fantasyContestDetailActivity.contestDetails.getmTitle());
                fantasyContestDetailActivity.prizeMoneyText.setText(fantasyContestDetailActivity.activity.getResources().getString(StringResources.rupee_sign) + " " + fantasyContestDetailActivity.getTotalPrizeMoney());
                fantasyContestDetailActivity.maxTeamsLabel.setText(String.valueOf(fantasyContestDetailActivity.contestDetails.getmMaxTeams()));
                fantasyContestDetailActivity.joinContestButton.setText(fantasyContestDetailActivity.activity.getString(StringResources.rupee_sign) + " " + fantasyContestDetailActivity.contestDetails.getmEntryFees());
                // For example, 40 teams out of a maximum of 50 reads "40/50 Joined".
                fantasyContestDetailActivity.teamsJoinedText.setText(fantasyContestDetailActivity.contestDetails.getmNumTeams() + "/" + fantasyContestDetailActivity.contestDetails.getmMaxTeams() + " Joined");
                TextView textView = fantasyContestDetailActivity.winnersLabel;
                StringBuilder sb = new StringBuilder("");
                FantasyContestDetailsWithMatchAndPlayerData parcelable = fantasyContestDetailActivity.contestDetails;
                FantasyContestDetailsWithMatchAndPlayerData parcel = fantasyContestDetailActivity.contestDetails;
                // The contest object computes the winner count from its own prize list; the label
                // gets only that number, with no suffix.
                textView.setText(sb.append(parcelable.getContestTotalWinners(parcel != null ? parcel.getmPrizesList() : new ArrayList())).toString());
                // This replaces the max-teams text set a few lines above with the formatted
                // per-player limit, so the label ends up showing the player's limit and not the
                // contest total.
                fantasyContestDetailActivity.maxTeamsLabel.setText(String.format(fantasyContestDetailActivity.activity.getResources().getString(StringResources.max_teams), Integer.valueOf(fantasyContestDetailActivity.contestDetails.getmPlayerMaxTeams())));
                // The division is done in double so integer division does not truncate to 0: 40 of
                // 50 gives 0.8 × 100 = 80. With a maximum of 0, 40/0.0 is infinity and the cast
                // gives Integer.MAX_VALUE, while 0/0.0 is NaN and the cast gives 0.
                totalTeamsJoined = (int) (((double) fantasyContestDetailActivity.contestDetails.getmNumTeams() / fantasyContestDetailActivity.contestDetails.getmMaxTeams()) * 100.0d);
                fantasyContestDetailActivity.teamsJoinedProgressBar.setProgress(totalTeamsJoined);
                fantasyContestDetailActivity.winPercentText.setText("Win % " + fantasyContestDetailActivity.contestDetails.getWinPercent());
                // A full contest is checked before the per-player limit. Each check acts only
                // while no error message is showing, so a message already shown, such as the
                // started state, is kept. Either check disables the join-contest button and hides
                // the join button.
                if (fantasyContestDetailActivity.contestDetails.getmNumTeams() >= fantasyContestDetailActivity.contestDetails.getmMaxTeams()) {
                    if (fantasyContestDetailActivity.errorMsgLayout.getVisibility() == View.GONE) {
                        fantasyContestDetailActivity.errorMsgLayout.setVisibility(View.VISIBLE);
                        fantasyContestDetailActivity.errorMsgText.setText(fantasyContestDetailActivity.activity.getResources().getString(StringResources.contest_full_error));
                        fantasyContestDetailActivity.joinContestButton.setEnabled(false);
                        fantasyContestDetailActivity.joinButton.setVisibility(View.GONE);
                    }
                } else if (fantasyContestDetailActivity.pendingCount >= fantasyContestDetailActivity.contestDetails.getmPlayerMaxTeams() && fantasyContestDetailActivity.errorMsgLayout.getVisibility() == View.GONE) {
                    fantasyContestDetailActivity.errorMsgLayout.setVisibility(View.VISIBLE);
                    fantasyContestDetailActivity.errorMsgText.setText(fantasyContestDetailActivity.activity.getResources().getString(StringResources.contest_team_already_registered_error));
                    fantasyContestDetailActivity.joinContestButton.setEnabled(false);
                    fantasyContestDetailActivity.joinButton.setVisibility(View.GONE);
                }
                ArrayList arrayList2 = fantasyContestDetailActivity.rankList;
                ArrayList arrayList3 = new ArrayList();
                FantasyContestDetailsWithMatchAndPlayerData contestDetails = fantasyContestDetailActivity.contestDetails;
                // Prize rows are appended to whatever rankList already holds, and the winnings
                // adapter is notified afterwards.
                arrayList2.addAll(contestDetails != null ? contestDetails.getmPrizesList() : arrayList3);
                fantasyContestDetailActivity.winningsAdapter.notifyDataSetChanged();
                ArrayList arrayList4 = fantasyContestDetailActivity.leaderboardList;
                // The player's own teams and all teams both come from the contest's leaderboard
                // and are appended to the activity's lists, not copied.
                arrayList4.addAll(fantasyContestDetailActivity.contestDetails.getLeaderboard().getUserList());
                ArrayList arrayList5 = fantasyContestDetailActivity.allTeamsList;
                arrayList5.addAll(fantasyContestDetailActivity.contestDetails.getLeaderboard().getAllList());
                // Prefer the match status, fall back to the contest status
                if (fantasyContestDetailActivity.matchDetails != null && fantasyContestDetailActivity.matchDetails.getmStatus() != null) {
                    str = fantasyContestDetailActivity.matchDetails.getmStatus();
                } else if (fantasyContestDetailActivity.contestDetails != null && fantasyContestDetailActivity.contestDetails.getmStatus() != null) {
                    str = fantasyContestDetailActivity.contestDetails.getmStatus();
                } else {
                    // When neither source has a status, null is passed to both adapters as it is.
                    str = null;
                }
                // A new adapter is built and attached on each successful contest-details response,
                // with leaderboardList itself as its items.
                TeamLeaderboardAdapter myTeamsAdapter = new TeamLeaderboardAdapter();
                myTeamsAdapter.context = fantasyContestDetailActivity.activity;
                myTeamsAdapter.items = arrayList4;
                myTeamsAdapter.status = str;
                fantasyContestDetailActivity.myTeamsAdapter = myTeamsAdapter;
                fantasyContestDetailActivity.myTeamsRecyclerView.setHasFixedSize(true);
                // Both leaderboard lists get the same layout helper call and argument before their
                // adapters are set.
                AppHelpers.setLinearLayout(1, fantasyContestDetailActivity.myTeamsRecyclerView);
                fantasyContestDetailActivity.myTeamsRecyclerView.setAdapter(fantasyContestDetailActivity.myTeamsAdapter);
                AllTeamsLeaderboardAdapter allTeamsAdapter = new AllTeamsLeaderboardAdapter();
                allTeamsAdapter.context = fantasyContestDetailActivity.activity;
                // `allTeamsList` is handed over as the same instance. The default branch appends
                // later pages to it and then only needs to notify.
                allTeamsAdapter.items = arrayList5;
                allTeamsAdapter.filterStatus = str;
                fantasyContestDetailActivity.allTeamsAdapter = allTeamsAdapter;
                fantasyContestDetailActivity.allTeamsRecyclerView.setHasFixedSize(true);
                AppHelpers.setLinearLayout(1, fantasyContestDetailActivity.allTeamsRecyclerView);
                fantasyContestDetailActivity.allTeamsRecyclerView.setAdapter(fantasyContestDetailActivity.allTeamsAdapter);
                return;
            default:
                // `allTeamsAdapter` is created only by the contest-details branch, so this response
                // must arrive after that one has succeeded.
                if (response.isSuccessful()) {
                    // The page comes from the contest-details call, so its rows sit in the body's
                    // leaderboard.
                    fantasyContestDetailActivity.allTeamsList.addAll(((FantasyContestDetailsWithMatchAndPlayerData) response.body()).getLeaderboard().getAllList());
                    // Only the all-teams adapter is notified; a failed page response changes
                    // nothing.
                    fantasyContestDetailActivity.allTeamsAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // For network failures, kind 2 shows cached content in place of the base handling, and
        // every other kind defers to ApiResponseCallback.onFailure.
        switch (this.kind) {
            case 2:
                FantasyContestDetailActivity.showContentFromCache(this.activity);
                return;
            default:
                super.onFailure(call, th);
                return;
        }
    }
}
