/*
 * Binds a list of match cards: each row shows the tournament name, both teams' names, short names
 * and icons, either a lineups-out label or the vs label, a timer line and a special contest tag.
 * The timer line shows fixed text for started or completed matches. For upcoming matches it starts
 * a MultiCountdownTimer stored on the TimedMatchViewHolder, and because holders are reused, any
 * timer left from a previous bind is cancelled first. A click on the card goes to a
 * MatchesClickListener carrying that match.
 */
package app.ui2;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.deposit.ImageLoader;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import com.wd.games.model.FantasyAllMatchesResponseData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MatchesAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Elements are cast to FantasyAllMatchesResponseData, and each match must carry at least two
     * teams, since binding reads team indexes 0 and 1.
     */
    public final List matches;

    public MatchesAdapter(Context context, ArrayList matches) {
        this.context = context;
        this.matches = matches;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimedMatchViewHolder viewHolder2 = (TimedMatchViewHolder) viewHolder;

        FantasyAllMatchesResponseData match = (FantasyAllMatchesResponseData) matches.get(position);

        viewHolder2.matchHeading.setText(match.getmTournament().getmName());

        String team1Name = ((FantasyAllMatchesResponseData.FantasyTeam) match.getTeams().get(0)).getmTeamName();
        viewHolder2.teamOneName.setText(team1Name);

        String team2Name = ((FantasyAllMatchesResponseData.FantasyTeam) match.getTeams().get(1)).getmTeamName();
        viewHolder2.teamTwoName.setText(team2Name);

        String team1ShortName = ((FantasyAllMatchesResponseData.FantasyTeam) match.getTeams().get(0)).getmTeamShortName();
        viewHolder2.teamOneShortName.setText(team1ShortName);

        String team2ShortName = ((FantasyAllMatchesResponseData.FantasyTeam) match.getTeams().get(1)).getmTeamShortName();
        viewHolder2.teamTwoShortName.setText(team2ShortName);

        String team1Icon = ((FantasyAllMatchesResponseData.FantasyTeam) match.getTeams().get(0)).getmTeamIconUrl();
        ImageLoader.loadTeamOneIcon(context, viewHolder2.teamOneLogo, team1Icon);

        String team2Icon = ((FantasyAllMatchesResponseData.FantasyTeam) match.getTeams().get(1)).getmTeamIconUrl();
        ImageLoader.loadTeamTwoIcon(context, viewHolder2.teamTwoLogo, team2Icon);

        if (match.isLineupsOut()) {
            // The lineups-out text replaces the vs label only while the match is not started; in
            // any other status, or without lineups, the vs label shows. getmStatus must not be
            // null here or in the timer checks, since equalsIgnoreCase is called on it.
            if (match.getmStatus().equalsIgnoreCase("not_started")) {
                viewHolder2.lineupsOutText.setVisibility(View.VISIBLE);
                viewHolder2.vsLabel.setVisibility(View.GONE);
            } else {
                viewHolder2.lineupsOutText.setVisibility(View.GONE);
                viewHolder2.vsLabel.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder2.lineupsOutText.setVisibility(View.GONE);
            viewHolder2.vsLabel.setVisibility(View.VISIBLE);
        }

        // A recycled holder may still run a countdown started for the match it showed before;
        // cancelling it stops that timer from carrying on for this holder.
        if (viewHolder2.countDownTimer != null) {
            viewHolder2.countDownTimer.cancel();
        }
        if (match.getmStatus().equalsIgnoreCase("started")) {
            viewHolder2.timerText.setText(context.getResources().getString(StringResources.match_started));
        } else if (match.getmStatus().equalsIgnoreCase("completed")) {
            viewHolder2.timerText.setText(context.getResources().getString(StringResources.finished));
        } else {
            long currentGMTTime = System.currentTimeMillis();
            // The start timestamp is in seconds and is scaled to milliseconds before now is
            // subtracted. For example, a start 90 seconds ahead gives 90,000 ms and starts a
            // countdown, while a start already passed gives zero or less and a formatted relative
            // time instead.
            long matchTime = (match.getmStartDateTimestampInSeconds() * 1000L) - currentGMTTime;
            if (matchTime > 0) {
                // The timer is kept on the holder so the next bind of this holder can cancel it.
                viewHolder2.countDownTimer = new MultiCountdownTimer(this, matchTime, viewHolder2, 1).start();
            } else {
                viewHolder2.timerText.setText(AIOApplication.formatRelativeTime(match.getmStartDateTimestampInSeconds()));
            }
        }

        viewHolder2.matchCard.setOnClickListener(new MatchesClickListener(this, match));

        // The tag shows only when the notes contain exactly the string Special Contest. Null notes
        // or any other notes hide it, which also resets a tag left visible by a recycled row.
        if (match.getNotes() != null) {
            List tagList = Arrays.asList(match.getNotes());
            if (tagList != null && tagList.contains("Special Contest")) {
                viewHolder2.tagLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder2.tagLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder2.tagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutIds.matches_item_layout, recyclerView, false);
        TimedMatchViewHolder viewHolder = new TimedMatchViewHolder(view);
        viewHolder.matchCard = (CardView) view.findViewById(ViewIds.layout_match);
        viewHolder.matchHeading = (TextView) view.findViewById(ViewIds.txt_matchheading);
        viewHolder.teamOneName = (TextView) view.findViewById(ViewIds.txt_fullteamname);
        viewHolder.teamTwoName = (TextView) view.findViewById(ViewIds.txt_fullteamname_two);
        viewHolder.teamOneShortName = (TextView) view.findViewById(ViewIds.txt_teamname);
        viewHolder.teamTwoShortName = (TextView) view.findViewById(ViewIds.txt_teamname_two);
        viewHolder.timerText = (TextView) view.findViewById(ViewIds.txt_matchtimer);
        viewHolder.teamOneLogo = (ImageView) view.findViewById(ViewIds.img_team_one);
        viewHolder.teamTwoLogo = (ImageView) view.findViewById(ViewIds.img_team_two);
        LinearLayout timerLayout = (LinearLayout) view.findViewById(ViewIds.layout_matchtimer);
        viewHolder.vsLabel = (TextView) view.findViewById(ViewIds.label_vs);
        viewHolder.lineupsOutText = (TextView) view.findViewById(ViewIds.txt_linesup_out);
        viewHolder.tagLayout = (RelativeLayout) view.findViewById(ViewIds.tag_specialcontest);
        return viewHolder;
    }
}
