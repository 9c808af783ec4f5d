/*
 * Loads a referral leaderboard in two stages through one callback type. Mode 0 takes the contest
 * prize tiers: it replaces activity.entries with them, empties the leaderboard and calls
 * loadLeaderboard. Mode 0 errors and failures also empty the leaderboard and call loadLeaderboard,
 * so the board still loads without tiers. Any other mode takes a page of rows: it moves the
 * current user's row when ranked below 10, fills each row's estimated prize from the tiers, and
 * appends the page. Prizes are applied only if mode 0 has filled entries before a page arrives.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiResponseCallback;

import com.wd.games.ReferralLeaderboardActivity;
import com.wd.games.model.RAFLeaderBoardData;
import com.wd.games.model.SpecialContestData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class ReferralLeaderboardCallback extends ApiResponseCallback {
    public final ReferralLeaderboardActivity activity;
    public final int                         mode;

    public ReferralLeaderboardCallback(ReferralLeaderboardActivity activity, Context context, int mode) {
        super(context, 0);
        this.mode     = mode;
        this.activity = activity;
    }

    @Override public void onErrorResponse(Response response) {
        ReferralLeaderboardActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (activity.leaderboardItems.size() > 0) {
                    activity.leaderboardItems.clear();
                    RecyclerView.Adapter adperInstance = activity.adapter;
                    if (adperInstance != null) adperInstance.notifyDataSetChanged();
                }
                // The count passed is always 0 here, because the list was either just cleared or
                // already empty.
                ReferralLeaderboardActivity.loadLeaderboard(activity, activity.leaderboardItems.size());
                break;

            default:
                // Other modes ignore error responses and leave the current rows and message as
                // they are.
                break;
        }
    }

    @Override public void onSuccessResponse(Response response) {
        ReferralLeaderboardActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (activity.entries.size() > 0)
                    activity.entries.clear();
                // The body is cast and used with no null check.
                SpecialContestData specialContestData = (SpecialContestData) response.body();
                activity.entries.addAll(specialContestData.getmPrizesList());
                if (activity.leaderboardItems.size() > 0) {
                    activity.leaderboardItems.clear();
                    RecyclerView.Adapter adperInstance = activity.adapter;
                    if (adperInstance != null) adperInstance.notifyDataSetChanged();
                }
                ReferralLeaderboardActivity.loadLeaderboard(activity, activity.leaderboardItems.size());
                break;

            default:
                if (response.isSuccessful() && response.body() != null) {
                    List<RAFLeaderBoardData> leaderboardData = (List) response.body();
                    activity.getClass();
                    ArrayList leaderboards = new ArrayList();
                    leaderboards.addAll(leaderboardData);
                    int position = 0;
                    RAFLeaderBoardData userPosition = null;
                    // Only a row for the current user with a rank above 10 matches; if several
                    // match, the last one is kept.
                    for (int i = 0; i < leaderboards.size(); i++) {
                        int rank = ((RAFLeaderBoardData) leaderboards.get(i)).getRank();
                        int userId = ((RAFLeaderBoardData) leaderboards.get(i)).getUserId();
                        Context context = activity.activity;
                        if (userId == AIOApplication.getUserId(context) && rank > 10) {
                            position     = i;
                            userPosition = (RAFLeaderBoardData) leaderboards.get(i);
                        }
                    }

                    // Show the current user's entry at index 5 when ranked outside the top 10
                    if (position != 0 && userPosition != null) {
                        // The position != 0 test means a match at index 0 is never moved.
                        leaderboards.remove(position);
                        // leaderboardData is the response body list itself, so this reorder
                        // changes what response.body() returns below.
                        leaderboardData.clear();
                        leaderboardData.addAll(leaderboards);
                        // Example: with 20 rows and the user at index 14 (rank 15), that row is
                        // removed and reinserted at index 5, and rows 5–13 shift down by one. A
                        // shorter page (a later one) takes the row at its end.
                        leaderboardData.add(Math.min(5, leaderboardData.size()), userPosition);
                    }

                    // Each row is checked against every tier, with minimum and maximum inclusive.
                    // Example: a tier of 11 to 20 gives its prize to rank 15. Where tiers overlap,
                    // the last matching tier wins, and a row that matches no tier keeps its prior
                    // estimated prize.
                    for (RAFLeaderBoardData leaderboardDat : leaderboardData) {
                        for (SpecialContestData.PrizesData data : (ArrayList<SpecialContestData.PrizesData>) activity.entries) {
                            // The bounds are cast to int, which drops any fraction.
                            int minRank = (int) data.getmMinRank();
                            int maxRank = (int) data.getmMaxrank();
                            if (leaderboardDat.getRank() >= minRank && leaderboardDat.getRank() <= maxRank) {
                                leaderboardDat.setEstimatedPrize(data.getmPrize());
                            }
                        }
                    }
                    // Appends the same body list, now reordered and with prizes set.
                    activity.leaderboardItems.addAll((Collection) response.body());
                    RecyclerView.Adapter adperInstance = activity.adapter;
                    if (adperInstance != null) adperInstance.notifyDataSetChanged();
                    // The empty message reflects the accumulated list, not just this page.
                    if (activity.leaderboardItems.size() == 0) {
                        activity.messageText.setVisibility(View.VISIBLE);
                    } else activity.messageText.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override public void onFailure(Call call, Throwable t) {
        ReferralLeaderboardActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (activity.leaderboardItems.size() > 0) {
                    activity.leaderboardItems.clear();
                    RecyclerView.Adapter adperInstance = activity.adapter;
                    if (adperInstance != null) adperInstance.notifyDataSetChanged();
                }
                ReferralLeaderboardActivity.loadLeaderboard(activity, activity.leaderboardItems.size());
                break;

            default:
                break;
        }
    }
}
