/*
 * Lists payment gateways for a deposit screen. onCreateViewHolder keeps seven views in an
 * AppCardViewHolder, and onBindViewHolder shows the bonus badge, logo, name and code, then styles
 * the row at selectedIndex as selected. Binding the selected row also calls selectPaymentGateway
 * on the listener cast to DepositActivityNew, so each rebind of that row, from scrolling or a
 * notify call, reports the selection again. Row taps go to DispatchClickListener with action 2.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppResources;
import com.bumptech.glide.Glide;
import com.wd.games.DepositActivityNew;
import com.wd.games.model.WdPaymentGatewayObject;

import java.util.List;

public final class PaymentGatewayAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * An int field starts at 0, so the first gateway is styled and reported as selected unless the
     * caller changes it.
     */
    public int selectedIndex;
    /**
     * Must be a DepositActivityNew when the selected row binds; any other DepositHost throws
     * ClassCastException there.
     */
    public DepositHost listener;
    public Context context;
    public List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        AppCardViewHolder holder = (AppCardViewHolder) viewHolder;
        WdPaymentGatewayObject request = (WdPaymentGatewayObject) this.items.get(position);
        if (request.getPgBonus() > 0) {
            holder.detailText.setVisibility(View.VISIBLE);
            holder.subtitleText.setVisibility(View.VISIBLE);
            // The int cast drops any fraction, so a bonus of 2.5 would show as "+2%".
            holder.subtitleText.setText("+" + ((int) request.getPgBonus()) + "%");
        } else {
            // INVISIBLE keeps the badge's space, so rows with and without a bonus keep the same
            // layout.
            holder.detailText.setVisibility(View.INVISIBLE);
            holder.subtitleText.setVisibility(View.INVISIBLE);
        }
        // A null or empty URL skips Glide, so the icon is left unchanged.
        if (!(request.getImageUrl() == null || request.getImageUrl().isEmpty())) {
            ((com.bumptech.glide.RequestBuilder) Glide.with(this.context).load(request.getImageUrl()).placeholder(this.context.getResources().getDrawable(AppResources.Drawables.offer_banner_one))).into(holder.icon);
        }
        // footerLayout is the view found as pg_code_tv and shows the gateway name; valueText,
        // found as pg_name_tv, shows the code.
        holder.footerLayout.setText(request.getName());
        holder.valueText.setText(request.getCode());
        DispatchClickListener clickListener = new DispatchClickListener(this, position, request, 2);
        holder.itemView.setOnClickListener(clickListener);
        // The unselected branch resets every style the selected branch sets, because recycled
        // holders would otherwise keep the selected look.
        if (this.selectedIndex == position) {
            DepositHost activityRef = this.listener;

            String bankData = request.getCode();
            ((DepositActivityNew) activityRef).selectPaymentGateway(request, bankData);
            holder.container.setBackgroundResource(AppResources.DrawableRes.blue_chalk_bordered_bg);
            // bonusText holds the text_ll LinearLayout, so it is given a background here, not
            // text.
            holder.bonusText.setBackground(this.context.getResources().getDrawable(AppResources.DrawableRes.menu_background_bottom_rounded));
            holder.footerLayout.setTextColor(this.context.getResources().getColor(AppResources.ColorIds.white));
            holder.valueText.setTextColor(this.context.getResources().getColor(AppResources.ColorIds.white));
        } else {
            holder.container.setBackground(this.context.getResources().getDrawable(AppResources.DrawableRes.pg_unselected_bg));
            holder.bonusText.setBackground(null);
            holder.footerLayout.setTextColor(this.context.getResources().getColor(AppResources.ColorIds.blue_05086c));
            holder.valueText.setTextColor(this.context.getResources().getColor(AppResources.ColorIds.blue_05086c));
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        View v = LayoutInflater.from(parentContext).inflate(AppResources.LayoutIds.item_payment_gateway_adapter, parent, false);
        AppCardViewHolder holder = new AppCardViewHolder(v);
        // These casts expect the view types in item_payment_gateway_adapter; a mismatch throws
        // ClassCastException when the holder is created.
        AppCompatImageView iconView = (AppCompatImageView) v.findViewById(AppResources.ViewIds.img_bank);
        holder.icon = iconView;
        ConstraintLayout containerView = (ConstraintLayout) v.findViewById(AppResources.ViewIds.layout_pg);
        holder.container = containerView;
        AppCompatTextView subtitleView = (AppCompatTextView) v.findViewById(AppResources.ViewIds.bonus_percentage_tv);
        holder.subtitleText = subtitleView;
        AppCompatTextView codeView = (AppCompatTextView) v.findViewById(AppResources.ViewIds.pg_code_tv);
        holder.footerLayout = codeView;
        AppCompatTextView nameView = (AppCompatTextView) v.findViewById(AppResources.ViewIds.pg_name_tv);
        holder.valueText = nameView;
        LinearLayout textLayout = (LinearLayout) v.findViewById(AppResources.ViewIds.text_ll);
        holder.bonusText = textLayout;
        AppCompatTextView bonusView = (AppCompatTextView) v.findViewById(AppResources.ViewIds.bonus_tv);
        holder.detailText = bonusView;
        return holder;
    }
}
