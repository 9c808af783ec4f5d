/*
 * Caches the amount, cashback, add-label and container views of one coupon row.
 * CouponAdapter.onCreateViewHolder fills these fields right after construction.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CouponViewHolder extends RecyclerView.ViewHolder {
    public TextView amountText;
    public TextView cashbackText;
    public TextView addText;
    public LinearLayout couponContainer;

    public CouponViewHolder(View itemView) {
        super(itemView);
    }
}
