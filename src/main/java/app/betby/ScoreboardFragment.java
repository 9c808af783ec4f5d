/*
 * Renders one innings of a cricket scoreboard inside FantasyCricketScoreboardActivity, choosing it
 * by the item_position argument. onCreateView fills the batting and bowling recyclers from that
 * innings' maps and writes extras, total runs and fall of wickets into three text views. The
 * adapter maps, extras and score are read only when the host's scoreboard list has an entry at
 * itemPosition. The fall-of-wickets list and the overs text are requested from the activity
 * through getFallOfWickets and getOversCount without that check.
 */
package app.betby;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.FantasyCricketScoreboardActivity;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.Scoreboard;

import java.util.List;
import java.util.Map;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.ui2.BattingScoreboardAdapter;
import app.ui2.BowlingAdapter;

public class ScoreboardFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public View rootView;
    /**
     * Both are read from the arguments in onCreate and are 0 when a key is absent. itemPosition
     * selects the innings, and page is passed to both adapters.
     */
    public int page, itemPosition;

    public TextView extrasText, totalRunsText, fallOfWicketsText;
    public RecyclerView battingRecycler, bowlingRecycler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        if (getArguments() != null) {
            page = getArguments().getInt("page");
            itemPosition = getArguments().getInt("item_position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_scoreboard, container, false);

        extrasText = rootView.findViewById(ViewIds.lbl_extraruns);
        totalRunsText = rootView.findViewById(ViewIds.lbl_totalruns);
        fallOfWicketsText = rootView.findViewById(ViewIds.txt_fallofwickets_data);
        battingRecycler = rootView.findViewById(ViewIds.players_recyclerview);
        bowlingRecycler = rootView.findViewById(ViewIds.bowlerplayers_recyclerview);

        //batting
        FantasyCricketScoreboardActivity battingActivity = (FantasyCricketScoreboardActivity) getActivity();
        // The cast of getActivity requires this fragment to be hosted by
        // FantasyCricketScoreboardActivity, and any other host throws ClassCastException.
        FantasyGetMatchDetailsResponseData battingData = battingActivity.matchDetails;
        // The map is taken only when the list has an entry at itemPosition. With two innings, an
        // item_position of 2 fails the check and the adapter receives null.
        Map batsmen = battingData != null && battingData.getmScoreboardList() != null && battingActivity.matchDetails.getmScoreboardList().size() > itemPosition
                ? ((Scoreboard) battingActivity.matchDetails.getmScoreboardList().get(itemPosition)).getmBatting() : null;
        BattingScoreboardAdapter battingAdapter = new BattingScoreboardAdapter(context, batsmen, page);
        battingRecycler.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, battingRecycler);
        battingRecycler.setAdapter(battingAdapter);

        //bowling
        FantasyCricketScoreboardActivity bowlingActivity = (FantasyCricketScoreboardActivity) getActivity();
        FantasyGetMatchDetailsResponseData bowlingData = bowlingActivity.matchDetails;
        Map bowlers = bowlingData != null && bowlingData.getmScoreboardList() != null && bowlingActivity.matchDetails.getmScoreboardList().size() > itemPosition
                ? ((Scoreboard) bowlingActivity.matchDetails.getmScoreboardList().get(itemPosition)).getmBowling() : null;
        BowlingAdapter bowlingAdapter = new BowlingAdapter(context, bowlers, page);
        bowlingRecycler.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, bowlingRecycler);
        bowlingRecycler.setAdapter(bowlingAdapter);

        // context is the host obtained in onCreate, so this cast relies on the same host type as
        // the casts above.
        FantasyCricketScoreboardActivity scoreboardActivity = (FantasyCricketScoreboardActivity) context;
        FantasyGetMatchDetailsResponseData matchData = scoreboardActivity.matchDetails;
        Scoreboard.ExtraRuns extraRuns = null;
        Scoreboard.Score score = null;
        // When the check fails, extraRuns and score stay null and their views keep the layout
        // text.
        if (matchData != null && matchData.getmScoreboardList() != null && scoreboardActivity.matchDetails.getmScoreboardList().size() > itemPosition) {
            Scoreboard scoreboard = (Scoreboard) scoreboardActivity.matchDetails.getmScoreboardList().get(itemPosition);
            extraRuns = scoreboard.getmExtraRuns();
            score = scoreboard.getmScore();
        }
        // The size of this list becomes the wicket count in the total-runs line, and its entries
        // in list order build the fall-of-wickets line.
        List<Scoreboard.FallOfWickets> fallOfWickets = scoreboardActivity.getFallOfWickets(itemPosition);

        Resources res = getResources();
        if(extraRuns != null) {
            // The resource format receives total extras, then no-balls, wides, leg byes and byes,
            // in that order.
            String extraRunsText = String.format(res.getString(StringResources.extras_api),
                    extraRuns.getmExtra(),
                    extraRuns.getmNoBall(),
                    extraRuns.getmWide(),
                    extraRuns.getmLegBye(),
                    extraRuns.getmBye());
            extrasText.setText(extraRunsText);
        }

        if(score != null) {
            // Runs, the wicket count from the activity's list, and the activity's overs text for
            // the same position fill the format in that order.
            String totalRunsTextStr = String.format(res.getString(StringResources.total_runs_api),
                    score.getmRuns(),
                    fallOfWickets.size(),
                    ((FantasyCricketScoreboardActivity)context).getOversCount(itemPosition));
            totalRunsText.setText(totalRunsTextStr);
        }

        // Starts as a single space so that an innings with no wickets still sets non-empty text.
        // The first entry replaces it instead of appending to it.
        String falloftText = " ";
        // Each entry reads team runs/wicket number (name, overs.balls ov), and later entries are
        // joined with " , ". Two wickets give, for example, "45/1 (A, 6.2 ov) , 80/2 (B, 12.4
        // ov)". Each getmOvers array must hold at least two elements.
        for(int i = 0; i < fallOfWickets.size(); i++){
            if(i > 0){
                falloftText = falloftText + " , " + fallOfWickets.get(i).getmTeamRuns() + "/" + fallOfWickets.get(i).getmWicketNumber() + " (" + fallOfWickets.get(i).getName() + ", " + fallOfWickets.get(i).getmOvers()[0] + "." + fallOfWickets.get(i).getmOvers()[1] + " ov)";
            }else{
                falloftText = "" + fallOfWickets.get(i).getmTeamRuns() + "/" + fallOfWickets.get(i).getmWicketNumber() + " (" + fallOfWickets.get(i).getName() + ", " + fallOfWickets.get(i).getmOvers()[0] + "." + fallOfWickets.get(i).getmOvers()[1] + " ov)";
            }
        }
        fallOfWicketsText.setText(falloftText);

        return rootView;
    }

    @Override
    public void onClick(View v) {

    }
}
