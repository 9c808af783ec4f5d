/*
 * Keeps references to a contest card's text views and layouts so RecyclerView can reuse the row.
 * The constructor only hands the inflated view to RecyclerView.ViewHolder, so every field stays
 * null until whoever creates the holder looks the views up and assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContestViewHolder2 extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView dateText;
    public TextView timerText;
    public TextView countdownText;
    public TextView winningsValueText;
    public ConstraintLayout timerLayout;
    public TextView rankText;
    public TextView prizeText;
    public TextView dividerText;
    public TextView statusText;
    public ConstraintLayout cardLayout;

    public ContestViewHolder2(View view) {
        super(view);
    }
}
