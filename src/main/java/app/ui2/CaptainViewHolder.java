/*
 * Holds public references to a row's views (a tint frame, an avatar image, several text views and
 * a divider) for a RecyclerView adapter to fill; the constructor only passes the row view to the
 * base class.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CaptainViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout tintFrame;
    public ImageView avatarView;
    public TextView titleView;
    public TextView nameView;


    public TextView roleView;
    public TextView pointsView;
    public View dividerView;




    public CaptainViewHolder(View view) {
        super(view);
    }
}
