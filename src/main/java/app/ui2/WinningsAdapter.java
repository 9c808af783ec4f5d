/*
 * Lists prize tiers, one row per entry of prizes, each row built from the winnings_card layout
 * with a rank text and a prize text.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.model.FantasyContestDetailsWithMatchAndPlayerData;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import java.util.List;

//--- custom adapter class for displaying rank and prize amount.---
public final class WinningsAdapter extends RecyclerView.Adapter {
    /**
     * No constructor sets context or prizes. Both must be assigned before the RecyclerView asks
     * for a count or binds a row, or these calls throw NullPointerException.
     */
    public Context context;
    public List<FantasyContestDetailsWithMatchAndPlayerData.FantasyprizesData> prizes;

    @Override
    public final int getItemCount() {
        return this.prizes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextPairHolder textPairHolder = (TextPairHolder) viewHolder;
        FantasyContestDetailsWithMatchAndPlayerData.FantasyprizesData fantasyprizesData = this.prizes.get(i);
        // A tier spanning ranks, with min 1 and max 3, shows "#1 - 3"; a single-rank tier with min
        // and max both 5 shows "#5".
        if (fantasyprizesData.getmMinRank() != fantasyprizesData.getmMaxrank()) {
            TextView textView = textPairHolder.primaryText;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("#");
            stringBuilder.append(fantasyprizesData.getmMinRank());
            stringBuilder.append(" - ");
            stringBuilder.append(fantasyprizesData.getmMaxrank());
            textView.setText(stringBuilder.toString());
        } else {
            TextView textView = textPairHolder.primaryText;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("#");
            stringBuilder.append(fantasyprizesData.getmMinRank());
            textView.setText(stringBuilder.toString());
        }
        TextView textView = textPairHolder.secondaryText;
        StringBuilder stringBuilder = new StringBuilder();
        // The prize text is the rupee_sign string resource followed directly by the amount; for
        // example, an amount of 500 shows the sign, then 500.
        stringBuilder.append(this.context.getResources().getString(StringResources.rupee_sign));
        stringBuilder.append(fantasyprizesData.getmPrizeAmount());
        textView.setText(stringBuilder.toString());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType i is unused. Every row inflates winnings_card without attaching it, and the
        // holder caches the rank and prize_amt views for binding.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.winnings_card, viewGroup, false);
        TextPairHolder textPairHolder = new TextPairHolder(inflate);
        textPairHolder.primaryText = (TextView) inflate.findViewById(ViewIds.rank);
        textPairHolder.secondaryText = (TextView) inflate.findViewById(ViewIds.prize_amt);
        return textPairHolder;
    }
}
