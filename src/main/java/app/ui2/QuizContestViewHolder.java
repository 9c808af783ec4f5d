/*
 * Caches one quiz contest card's views, filled in by the contest adapter's onCreateViewHolder,
 * plus the countdown currently running for that card.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class QuizContestViewHolder extends RecyclerView.ViewHolder {


    public TextView headingText;
    public TextView prizeText;
    public Button playButton;
    public TextView joinedText;
    public TextView winnersText;
    public TextView entryText;
    public TextView timerLabel;
    public TextView timerValue;
    public LinearLayout timerLayout;
    public TextView timerBeginsText;
    /**
     * Set when a bind starts a countdown and cancelled on the next bind of this holder; when no
     * new countdown is needed it still holds the cancelled one.
     */
    public CountDownTimer countDownTimer;
    public ImageView timerIcon;
    public ShapeableImageView contestImage;

    public QuizContestViewHolder(View itemView) {
        super(itemView);
    }
}
