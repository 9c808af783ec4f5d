/*
 * RecyclerView holder for a match card whose card view, divider, twelve text views, progress bar
 * and info layout are public and null until the creating adapter assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class MatchViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public View divider;
    public CardView cardView;
    public TextView nameText, codeText, statusText, detailText, dateText, timeText, scoreText, amountText,
            countText, prizeText, rankText;
    public ProgressBar progressBar;
    public RelativeLayout infoLayout;
    public TextView badgeText;

    public MatchViewHolder2(View itemView) {
        super(itemView);
    }
}
