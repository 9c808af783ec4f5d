/*
 * Binds each offer into a card inflated from addcash_coupon_item. The adapter keeps the caller's
 * list reference, not a copy, so the caller edits that list and notifies. Taps reach the screen
 * only through the context.
 */
package com.wd.games.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.model.OffersResponseData;

import java.util.List;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

/**
 * The older deposit screen's offer cards: the least deposit and the cashback of each offer. A tap
 * hands the offer to the screen (context, an OfferSelectionListener), which applies its code.
 */
public final class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferHolder> {

    /**
     * Implemented by the screen passed in as context; it receives the tapped offer.
     */
    public interface OfferSelectionListener {
        void onOfferSelected(OffersResponseData offersResponseData);
    }

    public final Context context;
    public final List<OffersResponseData> offers;

    public OffersAdapter(Context context, List<OffersResponseData> offers) {
        this.context = context;
        this.offers = offers;
    }

    public static final class OfferHolder extends RecyclerView.ViewHolder {
        public TextView amountText, cashbackText, addText;

        public OfferHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public OfferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.addcash_coupon_item, parent, false);
        OfferHolder holder = new OfferHolder(view);
        holder.amountText = (TextView) view.findViewById(ViewIds.txt_amount_to_add);
        holder.cashbackText = (TextView) view.findViewById(ViewIds.txt_amount_cashback);
        holder.addText = (TextView) view.findViewById(ViewIds.txt_add);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OfferHolder holder, int position) {
        OffersResponseData offer = offers.get(position);
        String rupee = context.getResources().getString(StringResources.rupee_sign);
        // Only the first reward entry's minimum deposit is shown. With no rewards the text is
        // blanked, so a recycled card does not keep another offer's amount.
        if (offer.getmOffersRewardList() != null && !offer.getmOffersRewardList().isEmpty()) {
            holder.amountText.setText(rupee + " " + offer.getmOffersRewardList().get(0).getmMinDeposit());
        } else {
            holder.amountText.setText("");
        }
        // Reads like "+ ", then the rupee sign, then " 50 Cashback" for a cashback of 50.
        holder.cashbackText.setText("+ " + rupee + " " + offer.getCouponCashback() + " Cashback");
        // The cast happens at tap time, so a context that does not implement
        // OfferSelectionListener fails with a ClassCastException only when a card is tapped.
        holder.itemView.setOnClickListener(v -> ((OfferSelectionListener) context).onOfferSelected(offer));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
