/*
 * Caches the views of one match card, which MatchAdapter.onCreateViewHolder fills, plus the
 * countdown currently running for that card.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MatchViewHolder extends RecyclerView.ViewHolder {
    public TextView matchHeading;
    public TextView teamFullName;
    public TextView teamFullNameTwo;
    public TextView teamShortName;
    public TextView teamShortNameTwo;
    public TextView matchTimerText;
    public TextView vsLabel;
    public TextView lineupsOutText;
    public LinearLayout matchTimerLayout;
    public CardView matchCard;
    public View disabledOverlay;
    public CircleImageView teamOneIcon;
    public CircleImageView teamTwoIcon;
    public RelativeLayout specialContestTag;
    /**
     * MatchAdapter sets this when the match start is still ahead and cancels it before each
     * rebind. Once the start has passed, it can still hold a finished or already cancelled timer.
     */
    public CountDownTimer countDownTimer;

    public MatchViewHolder(View itemView) {
        super(itemView);
    }
}
