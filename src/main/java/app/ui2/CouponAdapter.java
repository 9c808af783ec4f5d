/*
 * Binds a list of deposit offers to coupon rows. Each row shows the first reward's minimum
 * deposit, the offer's cashback and a selected or unselected look, and a tap hands this adapter
 * and that offer to a click listener. The items list and the context must be assigned before the
 * list is shown, because counting and binding read them directly.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.Drawables;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import com.wd.games.model.OffersResponseData;

import java.util.List;

public final class CouponAdapter extends RecyclerView.Adapter {
    public List items;
    public Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so RecyclerView can add it itself. Its child
        // views are looked up once here and cached on the holder rather than on every bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.addcash_coupon_item,
                parent, false);
        CouponViewHolder offersViewHolder = new CouponViewHolder(view);
        offersViewHolder.amountText = (TextView) view.findViewById(ViewIds.txt_amount_to_add);
        offersViewHolder.cashbackText = (TextView) view.findViewById(ViewIds.txt_amount_cashback);
        offersViewHolder.couponContainer = (LinearLayout) view.findViewById(ViewIds.ll_coupon);
        offersViewHolder.addText = (TextView) view.findViewById(ViewIds.txt_add);
        return offersViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        // Each item is cast to OffersResponseData, so the list must hold only that type.
        final OffersResponseData rowData = (OffersResponseData) items.get(position);
        // Only the first reward's minimum deposit is shown; a null or empty reward list clears it.
        if (rowData.getmOffersRewardList() != null && !rowData.getmOffersRewardList().isEmpty()) {
            // A minimum deposit of 500 shows the rupee sign, a space, then 500.
            couponViewHolder.amountText
                    .setText(context.getResources().getString(StringResources.rupee_sign)
                            + " " + rowData.getmOffersRewardList().get(0).getmMinDeposit());
        } else {
            couponViewHolder.amountText.setText("");
        }
        // For a cashback of 50, the text is "+ " followed by the rupee sign and " 50 Cashback".
        couponViewHolder.cashbackText
                .setText("+ " + context.getResources().getString(StringResources.rupee_sign)
                        + " " + rowData.getCouponCashback() + " Cashback");
        // A new listener is attached on every bind, so a recycled row never keeps the listener of
        // the offer it showed before.
        couponViewHolder.itemView.setOnClickListener(new androidx.appcompat.widget.c_2(4, this, rowData));
        // Both branches set the background, the amount colour and the label, so a recycled row
        // never carries over the previous offer's selected look.
        if (rowData.isCouponSelected()) {
            couponViewHolder.couponContainer
                    .setBackground(context.getResources().getDrawable(DrawableRes.yellow_gradient_bg));
            couponViewHolder.amountText
                    .setTextColor(context.getResources().getColor(ColorIds.black));
            couponViewHolder.addText.setText("Selected");
        } else {
            couponViewHolder.couponContainer
                    .setBackground(context.getResources().getDrawable(Drawables.img_coupon_bg));
            couponViewHolder.amountText
                    .setTextColor(context.getResources().getColor(ColorIds.white));
            couponViewHolder.addText.setText("+ Add");
        }
    }
}
