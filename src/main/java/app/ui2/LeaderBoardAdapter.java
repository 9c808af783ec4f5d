/*
 * Binds leaderboard rows from an untyped list of SpecialContestDataLeaderBoardData.Row into
 * CaptainViewHolder views inflated from a single row layout. No constructor sets the public
 * fields, so rows must be assigned before the RecyclerView asks for a count. context must be
 * assigned before any row is bound, because binding reads resources and the current user id from
 * it. For a non-null row, the highlight, divider and medal are each set both ways, so a recycled
 * holder keeps none from an earlier row.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppResources;
import app.games.click.ClickHandler;

import com.wd.games.model.SpecialContestDataLeaderBoardData;
import com.wd.games.util.AIOApplication;

import java.util.List;

/**
 * Adapter for the special-contest leaderboard rows.
 */
@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public final class LeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List rows;
    public Context context;

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        CaptainViewHolder holder = (CaptainViewHolder) vh;
        // Shows the 1-based position first (index 0 shows "1") so a null row still gets a number.
        // A non-null row replaces it with "#" and its rank.
        holder.titleView.setText("" + (i + 1));
        SpecialContestDataLeaderBoardData.Row row =
                (SpecialContestDataLeaderBoardData.Row) rows.get(i);
        if (row == null) {
            return;
        }
        holder.titleView.setText("#" + row.getRank());
        holder.roleView.setText("" + row.getScore());
        holder.nameView.setText(row.getUsername());

        String prize = row.getEstimatedPrize();
        // A prize counts as numeric when Double.parseDouble accepts it. "250" and " 12.5 " pass
        // and get the rupee_sign string resource prepended, while "Gift Card" throws and is shown
        // unchanged. A null prize stays non-numeric and is passed to setText as is.
        boolean isNumeric = false;
        if (prize != null) {
            String prizeValue = row.getEstimatedPrize();
            if (prizeValue != null) {
                try {
                    Double.parseDouble(prizeValue);
                    isNumeric = true;
                } catch (NumberFormatException ignored) {
                    // not a number: shown without the rupee sign
                }
            }
        }
        if (isNumeric) {
            holder.pointsView.setText(context.getResources().getString(
                    AppResources.StringResources.rupee_sign
            ) + row.getEstimatedPrize());
        } else {
            holder.pointsView.setText(row.getEstimatedPrize());
        }

        // The current user's row gets the col_1B2134 background and no divider. Every other row is
        // reset to transparent with the divider shown, which clears a highlight left by the
        // holder's previous row.
        if (row.getUserId() == AIOApplication.getUserId(context)) {
            holder.tintFrame.setBackgroundColor(
                    context.getResources().getColor(AppResources.ColorIds.col_1B2134)
            );
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.tintFrame.setBackgroundColor(
                    context.getResources().getColor(AppResources.ColorIds.transparent)
            );
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind, replacing the one set for the holder's earlier
        // row.
        holder.itemView.setOnClickListener(new ClickHandler(this, 17));

        // Ranks 1 to 3 show the gold, silver and bronze medal drawables; any other rank hides the
        // view, so a recycled holder loses an old medal.
        if (row.getRank() == 1) {
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.avatarView.setImageDrawable(context.getResources()
                    .getDrawable(AppResources.Drawables.gold_medal_icon));
        } else if (row.getRank() == 2) {
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.avatarView.setImageDrawable(context.getResources()
                    .getDrawable(AppResources.Drawables.silver_medal_icon));
        } else if (row.getRank() == 3) {
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.avatarView.setImageDrawable(context.getResources()
                    .getDrawable(AppResources.Drawables.bronz_medal_icon));
        } else {
            holder.avatarView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                AppResources.LayoutIds.specialcontest_leaderboard_row, parent, false
        );
        CaptainViewHolder holder = new CaptainViewHolder(itemView);
        holder.titleView = (TextView) itemView.findViewById(AppResources.ViewIds.text_rank);
        holder.nameView = (TextView) itemView.findViewById(AppResources.ViewIds.text_player);
        holder.pointsView = (TextView) itemView.findViewById(AppResources.ViewIds.text_prize);
        holder.roleView = (TextView) itemView.findViewById(AppResources.ViewIds.textPoints);
        ImageView img = (ImageView) itemView.findViewById(AppResources.ViewIds.player_image);
        holder.avatarView = (ImageView) itemView.findViewById(AppResources.ViewIds.imageviewCrown);
        holder.tintFrame = (FrameLayout) itemView.findViewById(AppResources.ViewIds.layout_match);
        ImageView arrow = (ImageView) itemView.findViewById(AppResources.ViewIds.arrow);
        holder.dividerView = itemView.findViewById(AppResources.ViewIds.divider);
        return holder;
    }
}
