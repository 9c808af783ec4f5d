/*
 * Holds one app card row's text views, image, container and linear layout so a RecyclerView
 * adapter can bind data without repeated view lookups.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class AppCardViewHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView titleText;
    public AppCompatTextView subtitleText;
    public AppCompatTextView valueText;
    public ConstraintLayout container;
    public AppCompatImageView icon;
    public AppCompatTextView detailText;
    public AppCompatTextView footerLayout;
    public LinearLayout bonusText;

    /**
     * The constructor only hands the row view to RecyclerView; every field stays null until the
     * creating code assigns it.
     */
    public AppCardViewHolder(View itemView) {
        super(itemView);
    }
}
