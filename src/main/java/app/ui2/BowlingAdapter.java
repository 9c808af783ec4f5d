/*
 * Shows one scoreboard row per bowler in a RecyclerView. The constructor copies the values of the
 * given map into a list, and that list's order sets each row's position. onCreateViewHolder
 * inflates the bowler row and caches its views in a BowlingViewHolder, and onBindViewHolder fills
 * them from the bowler at that position.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.deposit.ImageLoader;

import com.wd.games.model.Scoreboard;

import java.util.ArrayList;
import java.util.Map;

public final class BowlingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public ArrayList<Scoreboard.Bowling> bowlers;
    public final Context context;
    public final int layoutType;

    public BowlingAdapter(Context context, Map bowling, int layoutType)
    {
        this.bowlers = new ArrayList<>();
        this.context = context;
        this.layoutType = layoutType;
        // A null map leaves the empty list in place, so the adapter reports zero rows instead of
        // failing.
        if (bowling != null)
        this.bowlers = new ArrayList<>(bowling.values());
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.scoreboard_bowlingplayer_item_layout, parent, false);
        BowlingViewHolder model = new BowlingViewHolder(view);
        model.avatarImage = view.findViewById(ViewIds.img_profileavatar);
        model.nameText = view.findViewById(ViewIds.txt_playerfullname);
        model.oversText = view.findViewById(ViewIds.lbl_overs_value);
        model.maidenText = view.findViewById(ViewIds.lbl_maiden_value);
        model.runsText = view.findViewById(ViewIds.lbl_runs_value);
        model.wicketsText = view.findViewById(ViewIds.lbl_wickets_value);
        model.economyText = view.findViewById(ViewIds.lbl_economy_value);
        return model;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        BowlingViewHolder model = (BowlingViewHolder) holder;
        // layoutType picks the mode passed to ImageLoader: a value of 1 gives mode 2, and any
        // other value gives mode 1.
        if(layoutType == 1 ){
            ImageLoader.loadImageWithMode(context, model.avatarImage, bowlers.get(position).getIconUrl(), 2);
        }else {
            ImageLoader.loadImageWithMode(context, model.avatarImage, bowlers.get(position).getIconUrl(), 1);
        }
        model.nameText.setText(bowlers.get(position).getName());
        // Joins the first two entries of getmOvers() with a dot, so entries 3 and 4 show "3.4";
        // the array needs at least two entries.
        model.oversText.setText(String.valueOf(bowlers.get(position).getmOvers()[0] + "." + bowlers.get(position).getmOvers()[1]));
        // These values go through String.valueOf because setText with a bare int would be read as
        // a string resource id.
        model.runsText.setText(String.valueOf(bowlers.get(position).getmRuns()));
        model.maidenText.setText(String.valueOf(bowlers.get(position).getmMaidenOvers()));
        model.wicketsText.setText(String.valueOf(bowlers.get(position).getmWickets()));
        model.economyText.setText(String.valueOf(bowlers.get(position).getmEconomy()));
    }

    @Override
    public int getItemCount() {
        // The count follows the list copied in the constructor, so later changes to the source map
        // do not show up here.
        return bowlers.size();
    }

}
