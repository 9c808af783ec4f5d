/*
 * Binds a list of quiz contests into cards showing title, prize pool, entry fee, player count,
 * winners and a category picture. Each bind also decides from the contest's start and end seconds
 * whether it is upcoming, running or finished, switches the timer and play button views to match,
 * and starts a countdown toward the next boundary, cancelling any countdown the recycled holder
 * still had. The card and its play button get separate click handlers. Both fields must be set
 * before the list is shown.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.callbacks.Drawables;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;
import com.wd.games.model.QuizContest;

import java.util.List;

public final class QuizContestAdapter extends RecyclerView.Adapter {

    /**
     * Read by position on every bind; its size is the item count.
     */
    public List contests;
    /**
     * Source of strings and drawables, and the context the click listeners start activities from.
     */
    public Context context;

    @Override
    public final int getItemCount() {
        return this.contests.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuizContestViewHolder holder2 = (QuizContestViewHolder) holder;
        QuizContest item = (QuizContest) contests.get(position);
        holder2.headingText.setText(item.getTitle());

        // The amount follows the rupee-sign string after one space; the entry fee below uses the
        // same form.
        String prizeAmount = this.context.getResources().getString(StringResources.rupee_sign) + " " + item.getPrizePool();
        holder2.prizeText.setText(prizeAmount);
        String entryFee = this.context.getResources().getString(StringResources.rupee_sign) + " " + String.valueOf(item.getEntryFee());
        holder2.entryText.setText(entryFee);
        // The count gets a " Playing" suffix, e.g. 120 gives "120 Playing".
        String numPlaying = item.getNumPlaying() + " Playing";
        holder2.joinedText.setText(numPlaying);
        holder2.winnersText.setText(item.getWinner());

        // Categories match ignoring case. A null or unlisted category clears the image, so a recycled
        // card drops its earlier picture.
        if (item.getCategory() != null && item.getCategory().equalsIgnoreCase("GK")) {
            holder2.contestImage.setImageDrawable(this.context.getResources().getDrawable(Drawables.gk_quiz));
        } else if (item.getCategory() != null && item.getCategory().equalsIgnoreCase("Mats")) {
            holder2.contestImage.setImageDrawable(this.context.getResources().getDrawable(Drawables.mats_quiz));
        } else if (item.getCategory() != null && item.getCategory().equalsIgnoreCase("Stocks")) {
            holder2.contestImage.setImageDrawable(this.context.getResources().getDrawable(Drawables.stocks_quiz));
        } else if (item.getCategory() != null && item.getCategory().equalsIgnoreCase("Bollywood")) {
            holder2.contestImage.setImageDrawable(this.context.getResources().getDrawable(Drawables.bollywood_quiz));
        } else if (item.getCategory() != null && item.getCategory().equalsIgnoreCase("Cricket")) {
            holder2.contestImage.setImageDrawable(this.context.getResources().getDrawable(Drawables.cricket_quiz));
        } else if (item.getCategory() != null && item.getCategory().equalsIgnoreCase("Abu Dhabi T10")) {
            holder2.contestImage.setImageDrawable(this.context.getResources().getDrawable(Drawables.abudhabi_quiz));
        } else {
            holder2.contestImage.setImageDrawable(null);
        }

        long currentTime = System.currentTimeMillis();
        // Start and end are in seconds; the cast binds before the multiply, so the product is
        // computed in long and 1,700,000,000 becomes 1,700,000,000,000 ms without int overflow.
        long startTime = (long) item.getmDetails().getStartAt() * 1000;
        long endTime = (long) item.getmDetails().getEndAt() * 1000;
        long targetTime;

        // Before start counts down to the start, between start and end counts down to the end,
        // after the end shows finished. E.g. now 5,000 ms, start 10,000, end 20,000 is upcoming
        // with 5,000 ms to go.
        if (currentTime < startTime) {
            // Upcoming cards show the timer layout and hide the play button, label, value and
            // icon, so this label stays hidden in this phase.
            holder2.timerLabel.setText("Begins in");
            targetTime = startTime;
            holder2.timerLayout.setVisibility(View.VISIBLE);
            holder2.playButton.setVisibility(View.GONE);
            holder2.timerLabel.setVisibility(View.GONE);
            holder2.timerValue.setVisibility(View.GONE);
            holder2.timerIcon.setVisibility(View.GONE);
        } else if (currentTime < endTime) {
            holder2.timerLabel.setText("Ends in");
            targetTime = endTime;
            // Play is re-enabled because a recycled holder may have been disabled while showing a
            // finished contest.
            holder2.playButton.setEnabled(true);
            holder2.timerLayout.setVisibility(View.GONE);
            holder2.playButton.setVisibility(View.VISIBLE);
            holder2.timerLabel.setVisibility(View.VISIBLE);
            holder2.timerValue.setVisibility(View.VISIBLE);
            holder2.timerIcon.setVisibility(View.VISIBLE);
        } else {
            holder2.timerLabel.setText("Finished");
            targetTime = endTime;
            // A finished contest keeps the button visible but disabled.
            holder2.playButton.setEnabled(false);
            holder2.timerLayout.setVisibility(View.GONE);
            holder2.playButton.setVisibility(View.VISIBLE);
            holder2.timerLabel.setVisibility(View.VISIBLE);
            holder2.timerValue.setVisibility(View.VISIBLE);
            holder2.timerIcon.setVisibility(View.VISIBLE);
        }

        // A recycled holder may still run a timer from its earlier contest; cancelling first stops
        // it writing into this card.
        if (holder2.countDownTimer != null) {
            holder2.countDownTimer.cancel();
        }

        long timeDifference = targetTime - currentTime;
        // A finished contest gives a zero or negative difference, so no timer starts and both
        // timer texts show the formatted target time instead.
        if (timeDifference > 0) {
            // The timer is kept on the holder so the next bind of that holder can cancel it.
            holder2.countDownTimer = new MultiCountdownTimer(this, timeDifference, holder2, 2).start();
        } else {
            holder2.timerValue.setText(AnalyticsLogger.formatTime(targetTime));
            holder2.timerBeginsText.setText(AnalyticsLogger.formatTime(targetTime));
        }

        View.OnClickListener listener2 = new QuizContestClickListener(this, item);
        // Listeners are rebuilt on each bind so they capture the contest shown now, not one from
        // an earlier bind.
        holder2.itemView.setOnClickListener(listener2);

        View.OnClickListener listener1 = new QuizContestDetailClickListener(this, item);
        holder2.playButton.setOnClickListener(listener1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, leaving RecyclerView to attach the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.quiz_contest_card_with_title, parent, false);
        RecyclerView.ViewHolder holder = new QuizContestViewHolder(view);
        // Views are looked up once here and cached on the holder, so binding never searches the
        // view tree.
        QuizContestViewHolder h = (QuizContestViewHolder) holder;
        h.headingText = ((TextView) view.findViewById(ViewIds.txt_contestheading));
        h.prizeText = ((TextView) view.findViewById(ViewIds.txt_prizemoney));
        h.playButton = ((Button) view.findViewById(ViewIds.btn_play));
        h.joinedText = ((TextView) view.findViewById(ViewIds.teams_joined));
        h.winnersText = ((TextView) view.findViewById(ViewIds.label_winners));
        h.entryText = ((TextView) view.findViewById(ViewIds.txt_entry_value));
        h.timerLabel = ((TextView) view.findViewById(ViewIds.label_timer));
        h.timerValue = ((TextView) view.findViewById(ViewIds.txt_timer));
        h.timerLayout = ((LinearLayout) view.findViewById(ViewIds.layout_timer));
        h.timerBeginsText = ((TextView) view.findViewById(ViewIds.txt_timer_begins));
        h.timerIcon = ((ImageView) view.findViewById(ViewIds.img_timer));
        h.contestImage = ((ShapeableImageView) view.findViewById(ViewIds.iv_image));
        return holder;
    }
}
