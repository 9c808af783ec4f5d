/*
 * Ticks once per second on one offer's view holder, writing the formatted time left. On finish it
 * stops, writes "Expired." and hands the offer to the parent adapter's context.
 */
package app.ui2;

import android.os.CountDownTimer;

import com.wd.games.model.OffersResponseData;
import com.wd.games.util.AIOApplication;

//--- A CountDownTimer that shows the time left on an offer and reports the offer once it has expired
public final class OfferCountdownTimer extends CountDownTimer {
    public final OfferViewHolder viewHolder;

    public final OffersResponseData offer;

    public final MultiTypeAdapter parent;

    public OfferCountdownTimer(MultiTypeAdapter parent, long millisInFuture, OfferViewHolder viewHolder,OffersResponseData offer) {
        super(millisInFuture, 1000L);
        this.parent = parent;
        this.viewHolder = viewHolder;
        this.offer = offer;
    }

    @Override
    public void onTick(long remainingTime) {
        viewHolder.timerText.setText(String.valueOf(AIOApplication.formatDuration(remainingTime)));
    }

    @Override
    public void onFinish() {
        cancel();
        // parent.context must implement OfferSelectionListener, or the cast that follows throws
        // ClassCastException.
        viewHolder.timerText.setText("Expired.");
        ((OfferSelectionListener)parent.context).onOfferInfoRequested(offer);
    }
}
