/*
 * Shows a quiz contest's prize table. Each QuizprizesData item becomes one row with a rank or rank
 * range and an amount in rupees. The caller sets context and items before the adapter is attached.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppResources;
import com.wd.games.model.QuizContestDetailsWithPrizeData;

import java.util.List;

public final class PrizeAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public Context context;
    public List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        TwoTextViewHolder holder = (TwoTextViewHolder) viewHolder;
        QuizContestDetailsWithPrizeData.QuizprizesData contestResponseData = (QuizContestDetailsWithPrizeData.QuizprizesData) this.items.get(position);
        // Example: min 1 and max 1 gives "#1", and min 2 and max 5 gives "#2 - 5".
        if (contestResponseData.getmMinRank() != contestResponseData.getmMaxrank()) {
            holder.titleText.setText("#" + contestResponseData.getmMinRank() + " - " + contestResponseData.getmMaxrank());
        } else {
            holder.titleText.setText("#" + contestResponseData.getmMinRank());
        }
        // The rupee_sign string resource is put in front of the amount's string form, so an amount
        // of 500 shows as that sign followed by "500".
        holder.valueText.setText(this.context.getResources().getString(AppResources.StringResources.rupee_sign) + contestResponseData.getmPrizeAmount());
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parentContext).inflate(AppResources.LayoutIds.winnings_card, parent, false);
        TwoTextViewHolder viewHolder = new TwoTextViewHolder(view);
        TextView rankView = (TextView) view.findViewById(AppResources.ViewIds.rank);
        viewHolder.titleText = rankView;
        TextView prizeView = (TextView) view.findViewById(AppResources.ViewIds.prize_amt);
        viewHolder.valueText = prizeView;
        return viewHolder;
    }

}
