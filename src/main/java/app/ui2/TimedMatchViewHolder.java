/*
 * Holds the views of a match card with team names, logos, a timer text and a tag layout. Its
 * countDownTimer field keeps a running countdown with the row, so the timer can be cancelled when
 * the view is reused.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class TimedMatchViewHolder extends RecyclerView.ViewHolder {
    public TextView matchHeading;
    public TextView lineupsOutText;
    public TextView teamOneName;
    public TextView teamOneShortName;
    public TextView teamTwoName;
    public TextView teamTwoShortName;
    public TextView timerText;
    public TextView vsLabel;
    public ImageView teamOneLogo;
    public ImageView teamTwoLogo;
    public RelativeLayout tagLayout;
    public CountDownTimer countDownTimer;
    public CardView matchCard;

    public TimedMatchViewHolder(View itemView) {
        super(itemView);
    }
}
