/*
 * Keeps the avatar, name, wicket-status and five stat views of one batting row as public fields.
 * BattingScoreboardAdapter.onCreateViewHolder assigns them and onBindViewHolder rewrites them on
 * every bind.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder mirroring every binding from {@code scoreboard_player_item_layout.xml}.
 */
public final class BattingViewHolder extends RecyclerView.ViewHolder {

    public ImageView avatarView;
    public TextView nameView;
    public TextView wicketStatusView;

    public TextView runsView;
    public TextView ballsView;
    public TextView foursView;
    public TextView sixesView;
    public TextView strikeRateView;

    public BattingViewHolder(View itemView) {
        super(itemView);
    }
}
