/*
 * Holds a contest card's container and six text views as public fields, which stay null until the
 * code that inflates the card assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContestViewHolder3 extends RecyclerView.ViewHolder {
    public ConstraintLayout cardLayout;
    public TextView titleText,subtitleText,priceText, prizeText,timeText,statusText;

    public ContestViewHolder3(View itemView) {
        super(itemView);
    }
}
