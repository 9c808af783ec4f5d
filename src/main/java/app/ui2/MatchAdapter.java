/*
 * Shows upcoming matches as cards and opens a match's contest screen. Binding fills the tournament
 * and team names and icons, then either runs a countdown to the start or shows a relative time. It
 * also toggles the lineups and vs labels, greys out disabled matches and shows a special-contest
 * tag based on the notes. The countdown timer lives on the view holder and is cancelled on each
 * rebind, so a recycled card never keeps an old match's timer. The items list and the context must
 * be set before the list is shown.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.compat.ContextColors;
import app.deposit.ImageLoader;
import com.wd.games.ContestsForMatchActivity;
import com.wd.games.model.FantasyAllMatchesResponseData;
import com.wd.games.util.AIOApplication;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public final class MatchAdapter extends RecyclerView.Adapter {
    public List items;
    public Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once per holder here rather than on each bind. The layout must
        // contain every id read below; findViewById returns null for a missing one.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.matches_item_layout,
                parent, false);
        MatchViewHolder fantasyMatchesViewHolder = new MatchViewHolder(view);
        fantasyMatchesViewHolder.matchCard = (CardView) view.findViewById(ViewIds.layout_match);
        fantasyMatchesViewHolder.matchHeading = (TextView) view.findViewById(ViewIds.txt_matchheading);
        fantasyMatchesViewHolder.teamFullName = (TextView) view.findViewById(ViewIds.txt_fullteamname);
        fantasyMatchesViewHolder.teamFullNameTwo = (TextView) view.findViewById(ViewIds.txt_fullteamname_two);
        fantasyMatchesViewHolder.teamShortName = (TextView) view.findViewById(ViewIds.txt_teamname);
        fantasyMatchesViewHolder.teamShortNameTwo = (TextView) view.findViewById(ViewIds.txt_teamname_two);
        fantasyMatchesViewHolder.matchTimerText = (TextView) view.findViewById(ViewIds.txt_matchtimer);
        fantasyMatchesViewHolder.teamOneIcon = (CircleImageView) view.findViewById(ViewIds.img_team_one);
        fantasyMatchesViewHolder.teamTwoIcon = (CircleImageView) view.findViewById(ViewIds.img_team_two);
        fantasyMatchesViewHolder.vsLabel = (TextView) view.findViewById(ViewIds.label_vs);
        fantasyMatchesViewHolder.lineupsOutText = (TextView) view.findViewById(ViewIds.txt_linesup_out);
        fantasyMatchesViewHolder.disabledOverlay = view.findViewById(ViewIds.viewDisableLayout);
        fantasyMatchesViewHolder.matchTimerLayout = (LinearLayout) view.findViewById(ViewIds.layout_matchtimer);
        fantasyMatchesViewHolder.specialContestTag = (RelativeLayout) view.findViewById(ViewIds.tag_specialcontest);
        return fantasyMatchesViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
        // Each match needs at least two teams: index 0 fills the first side and index 1 the
        // second, and with fewer entries get(1) throws.
        final FantasyAllMatchesResponseData rowData = (FantasyAllMatchesResponseData) items.get(position);
        matchViewHolder.matchHeading.setText(rowData.getmTournament().getmName());
        matchViewHolder.teamFullName.setText(((FantasyAllMatchesResponseData.FantasyTeam) rowData.getTeams().get(0)).getmTeamName());
        matchViewHolder.teamFullNameTwo.setText(((FantasyAllMatchesResponseData.FantasyTeam) rowData.getTeams().get(1)).getmTeamName());
        matchViewHolder.teamShortName.setText(((FantasyAllMatchesResponseData.FantasyTeam) rowData.getTeams().get(0)).getmTeamShortName());
        matchViewHolder.teamShortNameTwo.setText(((FantasyAllMatchesResponseData.FantasyTeam) rowData.getTeams().get(1)).getmTeamShortName());
        ImageLoader.loadTeamOneIcon(context,
                matchViewHolder.teamOneIcon,
                ((FantasyAllMatchesResponseData.FantasyTeam)
                        rowData.getTeams().get(0)).getmTeamIconUrl());
        ImageLoader.loadTeamTwoIcon(context,
                matchViewHolder.teamTwoIcon,
                ((FantasyAllMatchesResponseData.FantasyTeam)
                        rowData.getTeams().get(1)).getmTeamIconUrl());

        // A recycled holder may still hold the timer of the match it showed before. Cancelling it
        // first means only one countdown belongs to this card at a time.
        if (matchViewHolder.countDownTimer != null) {
            matchViewHolder.countDownTimer.cancel();
        }
        long currentTime = System.currentTimeMillis();
        // The start time is in seconds, so it is scaled to milliseconds before the clock is
        // subtracted. For example, a start 90 seconds away gives 90000, which starts a countdown
        // of that length. A result of zero or less means the start has passed, so a relative time
        // is shown instead.
        final long difference = (rowData.getmStartDateTimestampInSeconds() * 1000L) - currentTime;
        if (difference > 0) {
            // The started timer is stored on the holder so the next bind can cancel it.
            matchViewHolder.countDownTimer = new MultiCountdownTimer(this,
                    difference, matchViewHolder, 0).start();
        } else {
            String date = AIOApplication.formatRelativeTime(rowData.getmStartDateTimestampInSeconds());
            matchViewHolder.matchTimerText.setText(date);
        }

        // Exactly one of the lineups-out text and the vs label is visible.
        if (rowData.isLineupsOut()) {
            matchViewHolder.lineupsOutText.setVisibility(View.VISIBLE);
            matchViewHolder.vsLabel.setVisibility(View.GONE);
        } else {
            matchViewHolder.lineupsOutText.setVisibility(View.GONE);
            matchViewHolder.vsLabel.setVisibility(View.VISIBLE);
        }
        // A match must be both enabled and active to look live. If either check fails, the overlay
        // is shown and the timer gets a light grey tint.
        if (rowData.isMatchEnabled() && rowData.isActive()) {
            matchViewHolder.matchTimerLayout
                    .setBackgroundTintList(ContextColors.getColorStateList(context, ColorIds.pink));
            matchViewHolder.disabledOverlay.setVisibility(View.GONE);
        } else {
            matchViewHolder.disabledOverlay.setVisibility(View.VISIBLE);
            matchViewHolder.matchTimerLayout
                    .setBackgroundTintList(ContextColors.getColorStateList(context, ColorIds.light_grey));
        }
        // The click listener is replaced on each bind and is built from this adapter and the
        // current row.
        matchViewHolder.matchCard.setOnClickListener(new androidx.appcompat.widget.c_2(11, this, rowData));
        // Only an exact "Special Contest" note shows the tag. With null notes the tag is hidden.
        if (rowData.getNotes() != null) {
            // Arrays.asList gives a list view of the notes array, so contains can search it using
            // equals.
            List fantasyAnnoucementList = Arrays.asList(rowData.getNotes());
            if (fantasyAnnoucementList == null || !fantasyAnnoucementList.contains("Special Contest")) {
                matchViewHolder.specialContestTag.setVisibility(View.GONE);
            } else {
                matchViewHolder.specialContestTag.setVisibility(View.VISIBLE);
            }
        } else {
            matchViewHolder.specialContestTag.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the intent for a match's contest screen. The match id is always added. The "T1 vs T2"
     * title made from the two teams' short names, and the start timestamp in seconds, are added
     * only when there are at least two teams; with fewer, neither extra is set.
     */
    public void openMatchContests(FantasyAllMatchesResponseData rowData) {
        Intent intent = new Intent(context, ContestsForMatchActivity.class);
        intent.putExtra("selected_match_id", rowData.getmId());
        if (rowData.getTeams().size() > 1) {
            intent.putExtra("selected_match_title",
                    ((FantasyAllMatchesResponseData.FantasyTeam) rowData.getTeams().get(0)).getmTeamShortName()
                    + " vs "
                    + ((FantasyAllMatchesResponseData.FantasyTeam) rowData.getTeams().get(1)).getmTeamShortName());
            intent.putExtra("selected_match_timecountdown_title", rowData.getmStartDateTimestampInSeconds());
        }
        AIOApplication.startActivityWithoutAnimation(context, intent);
    }
}
