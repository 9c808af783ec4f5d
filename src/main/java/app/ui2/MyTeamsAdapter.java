/*
 * Lists the user's fantasy teams for a contest, one card per FantasyGetMyTeamsResponseData. Each
 * bind writes the team name, the captain and vice-captain names, per-role player counts from
 * countPlayersByRole and a not-playing warning. It then attaches MyTeamClickListener instances to
 * the select box and the two icon buttons. Selection comes from the hosting
 * MyTeamsForContestActivity's teamId, so the check box only responds when the context is that
 * activity.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import com.wd.games.MyTeamsForContestActivity;
import com.wd.games.model.FantasyGetMyTeamsResponseData;

import java.util.ArrayList;
import java.util.List;

public final class MyTeamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List teams;
    public final Context context;
    @Nullable
    public String selectedName;

    public MyTeamsAdapter(Context context, ArrayList teams) {
        this.context = context;
        this.teams = teams;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.myteamsforcontest_item_layout, parent, false);
        // The holder's field names do not match what they show here: actionText, prizeText,
        // tagText and dealsText hold the keeper, batsman, all-rounder and bowler counts, and
        // pointsText holds the not-playing line, so go by the view ids.
        GameCardViewHolder2 model = new GameCardViewHolder2(view);
        model.selectCheckBox = view.findViewById(ViewIds.team_selected_indicator);
        model.titleText = view.findViewById(ViewIds.txt_noteheading);
        model.playersText = view.findViewById(ViewIds.txt_captainname);
        model.bonusText = view.findViewById(ViewIds.txt_vicecaptainname);
        model.actionText = view.findViewById(ViewIds.lbl_wicketkeeper_count);
        model.prizeText = view.findViewById(ViewIds.lbl_batsman_count);
        model.tagText = view.findViewById(ViewIds.lbl_allrounder_count);
        model.dealsText = view.findViewById(ViewIds.lbl_bowler_count);
        model.pointsText = view.findViewById(ViewIds.txt_error);
        model.bonusIcon = view.findViewById(ViewIds.btn_editteam);
        model.arrowIcon = view.findViewById(ViewIds.btn_previewteam);
        return model;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<FantasyGetMyTeamsResponseData.MyFantasyPlayer> playersList;
        GameCardViewHolder2 model = (GameCardViewHolder2) holder;
        FantasyGetMyTeamsResponseData item = (FantasyGetMyTeamsResponseData) teams.get(position);
        playersList = ((FantasyGetMyTeamsResponseData) teams.get(position)).getMyFantasyPlayersList();
        model.titleText.setText(item.getmName());
        // The captain and vice-captain are read without null checks, so every team must have both.
        model.playersText.setText(item.getCaptainPlayer().mPlayerName);
        model.bonusText.setText(item.getViceCaptainPlayer().mPlayerName);
        // Counts are wrapped in brackets, so a team with two keepers shows "(2)".
        model.actionText.setText("(" + countPlayersByRole("keeper",playersList)  + ")");
        model.prizeText.setText("(" + countPlayersByRole("batsman",playersList)  + ")");
        model.tagText.setText("(" + countPlayersByRole("all_rounder",playersList)  + ")");
        model.dealsText.setText("(" + countPlayersByRole("bowler",playersList)  + ")");

        // The warning appears only for a positive not-playing count, which is filled into the
        // x_players_notplaying format string; zero hides the line with GONE so it takes no space.
        if (item.getmPlayersNotPlaying() > 0) {
            model.pointsText.setText(
                    String.format(
                            context.getResources().getString(StringResources.x_players_notplaying),
                            item.getmPlayersNotPlaying()
                    )
            );
            model.pointsText.setVisibility(View.VISIBLE);
        } else {
            model.pointsText.setVisibility(View.GONE);
        }

        CheckBox selectTeamBox = model.selectCheckBox;
        // With a null context or another host, the box is disabled, gets no click listener, and
        // keeps whatever checked state the recycled view last had.
        if(context == null || (!(context instanceof MyTeamsForContestActivity))){
            selectTeamBox.setEnabled(false);
        }else {
            int teamId = ((MyTeamsForContestActivity) context).teamId;
            // Only the team whose id matches the activity's teamId is checked; every other row is
            // explicitly unchecked, so recycled rows do not keep an old tick.
            if (item.getmMyTeamId() == teamId)
                selectTeamBox.setChecked(true);
            else
                selectTeamBox.setChecked(false);
            selectTeamBox.setOnClickListener(new MyTeamClickListener(this, item, 0));
        }
        // The edit and preview icons get listeners in any context; modes 1 and 2 tell them apart
        // from the select box's mode 0.
        MyTeamClickListener mListener1 = new MyTeamClickListener(this, item, 1);
        model.bonusIcon.setOnClickListener(mListener1);
        MyTeamClickListener mListener2 = new MyTeamClickListener(this, item, 2);
        model.arrowIcon.setOnClickListener(mListener2);
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }



    /**
     * Counts the players whose role equals the given role, ignoring case, and skips null roles. It
     * returns the count as text, giving "0" for an empty list; the list itself must not be null.
     */
    public static String countPlayersByRole(String role, List<FantasyGetMyTeamsResponseData.MyFantasyPlayer> players) {
        int count = 0;
        for (FantasyGetMyTeamsResponseData.MyFantasyPlayer player : players) {
            if (player.getmPlayerRole() != null && player.getmPlayerRole().equalsIgnoreCase(role)) {
                count++;
            }
        }
        return String.valueOf(count);
    }



}
