/*
 * Holds a panel, rank, value and prize texts, a container and a label for one row. The constructor
 * only keeps the item view, so the fields are null until whoever creates the holder sets them.
 */
package app.ui2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MatchInfoViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout panel;
    public AppCompatTextView rankText;
    public AppCompatTextView valueText;
    public AppCompatTextView prizeText;
    public ConstraintLayout container;
    public TextView labelText;

    public MatchInfoViewHolder(View itemView) {
        super(itemView);
    }
}
