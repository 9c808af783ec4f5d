/*
 * Binds each gateway into an item_payment_gateway_adapter row with its name, an optional bonus
 * label and an icon loaded by Glide. The row whose code matches DepositActivity.selectedPgCode is
 * highlighted. A tap writes the choice straight into the activity's fields and rebinds every row
 * so the highlight moves.
 */
package com.wd.games.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wd.games.DepositActivity;
import com.wd.games.model.WdPaymentGatewayObject;

import java.util.List;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

/**
 * The older deposit screen's payment gateways. A tap selects the gateway on the screen (its code
 * and type, and the amount limits it allows); the UPI address field shows for the nexapay
 * gateway.
 */
public final class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.GatewayHolder> {

    /** The screen the gateway choice is written to (DepositActivity). */
    public interface PaymentSelectionListener {
    }

    public final Context context;
    public final List<WdPaymentGatewayObject> gateways;
    /**
     * Cast to DepositActivity on each bind. The interface has no methods, so the cast is the only
     * way its fields are reached, and the listener must be that activity.
     */
    public final PaymentSelectionListener listener;

    public PaymentAdapter(Context context, List<WdPaymentGatewayObject> gateways, PaymentSelectionListener listener) {
        this.context = context;
        this.gateways = gateways;
        this.listener = listener;
    }

    public static final class GatewayHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView iconView;
        public TextView nameView, bonusView;

        public GatewayHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public GatewayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_payment_gateway_adapter, parent, false);
        GatewayHolder holder = new GatewayHolder(view);
        holder.container = view.findViewById(ViewIds.layout_pg);
        holder.iconView = (ImageView) view.findViewById(ViewIds.img_bank);
        holder.nameView = (TextView) view.findViewById(ViewIds.pg_name_tv);
        holder.bonusView = (TextView) view.findViewById(ViewIds.bonus_percentage_tv);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GatewayHolder holder, int position) {
        WdPaymentGatewayObject gateway = gateways.get(position);
        DepositActivity activity = (DepositActivity) listener;
        holder.nameView.setText(gateway.getName());
        // The label shows only for a positive bonus; a bonus of 0 or less hides it.
        if (gateway.getPgBonus() > 0) {
            holder.bonusView.setText(gateway.getPgBonus() + "% Bonus");
            holder.bonusView.setVisibility(View.VISIBLE);
        } else {
            holder.bonusView.setVisibility(View.GONE);
        }
        if (gateway.getImageUrl() != null) {
            Glide.with(context).load(gateway.getImageUrl()).into(holder.iconView);
        }
        // The match ignores case, so "NEXAPAY" matches a selected "nexapay". A gateway with no
        // code is never highlighted.
        boolean selected = gateway.getCode() != null && gateway.getCode().equalsIgnoreCase(activity.selectedPgCode);
        holder.nameView.setTextColor(ContextCompat.getColor(context, selected ? ColorIds.primary_pink : ColorIds.white));
        holder.itemView.setOnClickListener(v -> {
            activity.selectedPgCode = gateway.getCode();
            // A null type or limit becomes an empty string, so the activity never holds null for
            // these.
            activity.pgType = gateway.getPgCode() != null ? gateway.getPgCode() : "";
            activity.minAmount = gateway.getMinAllowedAmount() != null ? gateway.getMinAllowedAmount() : "";
            activity.maxAmount = gateway.getMaxAllowedAmount() != null ? gateway.getMaxAllowedAmount() : "";
            // Decided by the gateway code, not its type, and case is ignored.
            activity.upiInput.setVisibility("nexapay".equalsIgnoreCase(gateway.getCode()) ? View.VISIBLE : View.GONE);
            // Rebinds every row because both the old and the new selection change colour. A
            // default picked by PaymentGatewayTypesCallback sets only the code and type, so the
            // limits and the UPI field change only through this tap.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return gateways.size();
    }
}
