/*
 * Lists the prize tiers of a special contest, one row per tier, showing a rank or rank range and
 * the prize. The class declares no constructor, so context, prizes and prizeType must be assigned
 * on the instance before the list binds. getItemCount reads prizes, and bind reads prizeType for
 * the rank style and context for the currency sign.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import com.wd.games.model.SpecialContestData;
import com.wd.games.util.AIOApplication;

import java.util.List;

public final class WinningsAdapter2 extends RecyclerView.Adapter {
    public Context context;
    public List prizes;
    public String prizeType;

    @Override
    public final int getItemCount() {
        return prizes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        SpecialContestData.PrizesData prizesData = (SpecialContestData.PrizesData) prizes.get(i);
        String str = prizeType;
        // Ranks are cast to int unless prizeType is "Points" (any case), in which case they print
        // unconverted; a null prizeType counts as not Points. Equal min and max give one rank, so
        // 1 and 1 show "1", while 4 and 10 show "4 - 10".
        if (str == null || !str.equalsIgnoreCase("Points")) {
            if (prizesData.getmMinRank() != prizesData.getmMaxrank()) {
                titleViewHolder.titleView.setText(((int) prizesData.getmMinRank()) + " - " + ((int) prizesData.getmMaxrank()));
            } else {
                titleViewHolder.titleView.setText("" + ((int) prizesData.getmMinRank()));
            }
        } else if (prizesData.getmMinRank() != prizesData.getmMaxrank()) {
            titleViewHolder.titleView.setText(prizesData.getmMinRank() + " - " + prizesData.getmMaxrank());
        } else {
            titleViewHolder.titleView.setText("" + prizesData.getmMinRank());
        }
        // A null prize is passed straight to setText, which returns before any currency check.
        if (prizesData.getmPrize() == null) {
            titleViewHolder.subtitleView.setText(prizesData.getmPrize());
            return;
        }

        String prize = prizesData.getmPrize();
        AIOApplication application = AIOApplication.instance;
        if (prize == null) {
            titleViewHolder.subtitleView.setText(prizesData.getmPrize());
            return;
        }

        // Only numeric prizes get the currency sign
        try {
            // Prize text that parses as a double, such as "500" or "12.5", is shown after the
            // currency sign. Other text, such as "Gift", is shown unchanged.
            Double.parseDouble(prize);
        } catch (NumberFormatException e) {
            titleViewHolder.subtitleView.setText(prizesData.getmPrize());
            return;
        }

        titleViewHolder.subtitleView.setText(context.getResources().getString(StringResources.rupee_sign) + prizesData.getmPrize());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Each row inflates winnings_card and keeps its rank, prize and top divider views; bind
        // never changes the divider.
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutIds.winnings_card, recyclerView, false);
        TitleViewHolder titleViewHolder = new TitleViewHolder(viewInflate);
        titleViewHolder.titleView = (TextView) viewInflate.findViewById(ViewIds.rank);
        titleViewHolder.subtitleView = (TextView) viewInflate.findViewById(ViewIds.prize_amt);
        titleViewHolder.dividerView = viewInflate.findViewById(ViewIds.divider_top);
        return titleViewHolder;
    }
}
