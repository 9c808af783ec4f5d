/*
 * A RecyclerView holder for a rank row that only wraps the item view. Its text, check box and
 * layout fields stay null until code elsewhere assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RankViewHolder extends RecyclerView.ViewHolder {
    public TextView rankText;
    public TextView playerText;
    public TextView prizeText;
    public CheckBox checkBox;
    public ConstraintLayout rootLayout;
    public RankViewHolder(View itemView) {
        super(itemView);
    }
}
