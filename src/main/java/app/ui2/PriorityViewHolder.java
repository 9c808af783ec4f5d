/*
 * Keeps the six views of one withdrawal-priority row as public fields. PriorityListAdapter assigns
 * them after inflating and rewrites the name, description, fee text, border, radio image and info
 * icon on every bind.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder mirroring every binding from {@code priority_list_item_layout.xml}.
 */
public final class PriorityViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout layout;
    public AppCompatTextView nameView;
    public AppCompatTextView descriptionView;
    public AppCompatTextView percentView;
    public AppCompatImageView radioView;
    public AppCompatImageView infoIconView;

    public PriorityViewHolder(View itemView) {
        super(itemView);
    }
}
