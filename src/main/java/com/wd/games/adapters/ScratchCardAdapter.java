/*
 * Builds each grid cell in code as a single centred TextView on the scratch_card_bg background
 * instead of inflating a layout, and binds the card name into it. The holder wraps that TextView
 * itself. Taps cast the context to ScratchCardListener, so the screen passed as context must
 * implement it.
 */
package com.wd.games.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.listeners.ScratchCardListener;
import com.wd.games.model.ScratchCardResponseData;

import java.util.List;

import app.callbacks.Drawables;

/**
 * The scratch-card grid: one card a row cell, showing the card's name on the card background. A
 * tap opens the card on the screen (context, a ScratchCardListener).
 */
public final class ScratchCardAdapter extends RecyclerView.Adapter<ScratchCardAdapter.CardHolder> {
    public final Context context;
    public final List<ScratchCardResponseData> items;

    public ScratchCardAdapter(Context context, List<ScratchCardResponseData> items) {
        this.context = context;
        this.items = items;
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public CardHolder(TextView nameText) {
            super(nameText);
            this.nameText = nameText;
        }
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Converts 160dp to pixels; for example, 320 px at density 2.
        int height = (int) (160 * parent.getResources().getDisplayMetrics().density);
        TextView card = new TextView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // These margins are raw pixels, not dp, so the gap gets smaller relative to the card on
        // denser screens.
        params.setMargins(8, 8, 8, 8);
        card.setLayoutParams(params);
        card.setGravity(Gravity.CENTER);
        card.setBackgroundResource(Drawables.scratch_card_bg);
        return new CardHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        ScratchCardResponseData card = items.get(position);
        holder.nameText.setText(card.getName());
        // The listener is set on every bind, so a recycled cell opens the card it now shows.
        holder.itemView.setOnClickListener(v -> ((ScratchCardListener) context).onScratchCardClicked(card));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
