package app.ui2;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One coupon row (coupon_list_item) of MultiTypeAdapter; the adapter assigns the views after
 * inflating it.
 */
public final class OfferViewHolder extends RecyclerView.ViewHolder {
    public View couponLayout;
    public TextView timerText;
    public View timerLayout;
    public TextView descText1;
    public TextView descText2;
    public TextView applyText;
    public CountDownTimer countDownTimer;

    public OfferViewHolder(View itemView) {
        super(itemView);
    }
}
