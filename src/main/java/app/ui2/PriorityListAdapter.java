/*
 * Shows withdrawal priority options as radio-style rows and tracks the chosen one in
 * selectedIndex. Its fields are public and set from outside: context, callbackHost and items must
 * be assigned before the first bind. While selectedIndex is -1, binding the row whose code is
 * 'normal-priority' makes it the selection and reports it to the host's updatePriorityWarning.
 * Each bind draws the selected or unselected border and radio image from selectedIndex, and row
 * clicks go to a DispatchClickListener.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.WithdrawCashActivity1;
import com.wd.games.model.PriorityList;

import java.util.List;

import handlers.ClickHandler;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.text.TextFormatter;

public final class PriorityListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Must be a WithdrawCashActivity1 at runtime, because it is cast to that class when the
     * default is picked.
     */
    public ClickHandler callbackHost;
    /**
     * Adapter position of the chosen row; -1 means nothing has been chosen yet.
     */
    public int selectedIndex;
    public List items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PriorityViewHolder holder = (PriorityViewHolder) viewHolder;
        PriorityList priority = (PriorityList) items.get(position);

        holder.nameView.setText(priority.getName());
        holder.descriptionView.setText(priority.getDescription());

        // The fee text appears only for a positive percentage, and the int cast truncates it: 2.75
        // shows as '+2% fee'. Zero or less sets empty text, so a recycled row does not keep an old
        // fee.
        if (Float.compare(priority.getPriorityPct(), 0.0f) > 0) {
            String percent = TextFormatter.concat(new StringBuilder("+"), (int) priority.getPriorityPct(), "% fee");
            holder.percentView.setText(percent);
        } else {
            holder.percentView.setText("");
        }
        // The default is reported once: after selectedIndex leaves -1, later binds skip this
        // block.
        if (selectedIndex == -1 && priority.getCode().equalsIgnoreCase("normal-priority")) {
            selectedIndex = position;
            ((WithdrawCashActivity1) callbackHost).updatePriorityWarning(priority);
        }
        // Only the option named 'Instant', in any case, shows the flash icon; the others hide it
        // with GONE.
        if (priority.getName().equalsIgnoreCase("Instant")) {
            holder.infoIconView.setImageDrawable(context.getResources().getDrawable(DrawableRes.flash_icon));
            holder.infoIconView.setVisibility(View.VISIBLE);
        } else {
            holder.infoIconView.setVisibility(View.GONE);
        }
        // The listener receives the row's position and item, together with the fixed value 3.
        holder.itemView.setOnClickListener(new DispatchClickListener(this, position, priority, 3));

        // Both branches set the border and the radio image, since a recycled holder would
        // otherwise keep the previous row's look.
        if (selectedIndex == position) {
            holder.layout.setBackground(context.getResources().getDrawable(DrawableRes.select_border));
            holder.radioView.setImageDrawable(context.getResources().getDrawable(DrawableRes.select_radio_btn));
        } else {
            holder.layout.setBackground(context.getResources().getDrawable(DrawableRes.unselect_border));
            holder.radioView.setImageDrawable(context.getResources().getDrawable(DrawableRes.unselect_radio_btn));
        }

    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View playerCategory = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.priority_list_item_layout, viewGroup, false);

        PriorityViewHolder layout = new PriorityViewHolder(playerCategory);
        layout.nameView = (AppCompatTextView) playerCategory.findViewById(ViewIds.txtPriorityName);
        layout.descriptionView = (AppCompatTextView) playerCategory.findViewById(ViewIds.txtPriorityDescription);
        layout.layout = (ConstraintLayout) playerCategory.findViewById(ViewIds.priorityLayout);
        layout.percentView = (AppCompatTextView) playerCategory.findViewById(ViewIds.txtPercent);
        layout.radioView = (AppCompatImageView) playerCategory.findViewById(ViewIds.img_radio);
        layout.infoIconView = (AppCompatImageView) playerCategory.findViewById(ViewIds.img_info);

        return layout;
    }

}
