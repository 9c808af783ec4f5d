/*
 * Holds the card layout, text views, divider and footer of a match row, plus a slot for a
 * CountDownTimer tied to the holder.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CountdownMatchViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout cardLayout;
    public TextView titleView;
    public TextView venueView;
    public TextView timeView;
    public TextView dateView;
    public View dividerView;
    public TextView teamAView;
    public TextView teamBView;
    public TextView statusView;
    public TextView seriesView;
    public TextView countdownView;
    public LinearLayout footerLayout;

    /**
     * Holders are recycled, so a timer left running here keeps updating this row after it is
     * rebound to another match unless it is cancelled or replaced.
     */
    public CountDownTimer countDownTimer;

    public CountdownMatchViewHolder(View itemView) {
        super(itemView);
    }
}
