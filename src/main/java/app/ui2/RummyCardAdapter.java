/*
 * Fills rummy lobby cards from a list of lobby entries: entry fee, player count, prize rows,
 * bonus, up to three tags and a play button. Cards with several winners list up to four prizes
 * from the entry's prize amount list, while other cards show one prize from the rake value and an
 * optional bonus line. The play button and the whole card each get a CardClickListener with its
 * own action code and the entry. The hosting activity also becomes the data listener when it
 * implements LobbyDataListener.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.listeners.LobbyDataListener;
import app.text.StringUtils;
import app.compat.ContextColors;
import com.wd.games.AIOActivity;
import com.wd.games.model.JoshLobbyCardListResponseData;

import java.util.ArrayList;
import java.util.List;

public final class RummyCardAdapter extends RecyclerView.Adapter {

    /**
     * Source of string, color and tint resources during binding.
     */
    public final Context context;
    /**
     * Passed to getRakeValue for the single-prize amount; starts empty and is replaced by the
     * constructor argument.
     */
    public String gameType;
    /**
     * Null when the activity is not a LobbyDataListener.
     */
    public LobbyDataListener listener;
    public final List items;

    public RummyCardAdapter(AIOActivity context, String gameType, List items) {
        this.gameType = "";
        this.context = context;
        // A ClassCastException from an activity lacking the interface is caught and ignored,
        // leaving listener null instead of failing construction.
        try {
            this.listener = (LobbyDataListener) context;
        } catch (Exception e) {
        }

        this.items = items;
        this.gameType = gameType;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkItem holder2 = (WorkItem) holder;
        JoshLobbyCardListResponseData item = (JoshLobbyCardListResponseData) items.get(position);

        CardClickListener listener1;
        // Provider codes match ignoring case; a match shows "Async Battle", while any other code
        // or null hides that text.
        if (item.getProviderCode() != null && item.getProviderCode().equalsIgnoreCase("mt11")) {
            holder2.dealsText.setVisibility(View.VISIBLE);
            holder2.dealsText.setText("Async Battle");
        } else {
            holder2.dealsText.setVisibility(View.GONE);
        }

        // The buy-in is rounded to the nearest whole number, e.g. 49.6 shows as the rupee-sign
        // string followed by 50.
        float entryFee = item.getBuyInValue("rummy");
        holder2.title.setText(context.getResources().getString(StringResources.rupee_sign) + Math.round(entryFee));
        // The player count gets a "P" suffix, e.g. 4 gives "4P".
        String players = item.getmNumOfPlayers() + "P";
        holder2.playersText.setText(players);

        // More than one winner switches to the ranked prize list; one or zero winners use the
        // single-prize layout.
        if (item.getNumWinners() > 1) {
            holder2.label1.setText("1st");
            holder2.bonusIcon.setVisibility(View.GONE);
            holder2.bonusText.setVisibility(View.GONE);

            // Needs at least two prize amounts; index 0 is written directly and index 1 goes
            // through setPrizeText with a rupee prefix builder.
            if (item.getJsonConfig() != null &&
                    item.getJsonConfig().getPrizesAmount() != null &&
                    item.getJsonConfig().getPrizesAmount().size() > 1) {
                int listSize = item.getJsonConfig().getPrizesAmount().size();
                holder2.prize2.setVisibility(View.VISIBLE);
                holder2.label2.setVisibility(View.VISIBLE);
                holder2.prize1.setText("₹" + item.getJsonConfig().getPrizesAmount().get(0));
                StringUtils.setPrizeText(new StringBuilder("₹"), item.getJsonConfig().getPrizesAmount().get(1), holder2.prize2);
                String prize3;
                // Third and fourth rows appear only when the list is long enough, e.g. three
                // amounts show rows 1 to 3 and hide row 4.
                if (listSize > 2) {
                    holder2.prize3.setVisibility(View.VISIBLE);
                    holder2.label3.setVisibility(View.VISIBLE);
                    StringBuilder sb2 = new StringBuilder("₹");
                    // prize3 is reused below to hold the fourth amount.
                    prize3 = item.getJsonConfig().getPrizesAmount().get(2);
                    StringUtils.setPrizeText(sb2, prize3, holder2.prize3);
                } else {
                    holder2.prize3.setVisibility(View.GONE);
                    holder2.label3.setVisibility(View.GONE);
                }

                if (listSize > 3) {
                    holder2.prize4.setVisibility(View.VISIBLE);
                    holder2.label4.setVisibility(View.VISIBLE);
                    StringBuilder sb3 = new StringBuilder("₹");
                    prize3 = item.getJsonConfig().getPrizesAmount().get(3);
                    StringUtils.setPrizeText(sb3, prize3, holder2.prize4);
                } else {
                    holder2.prize4.setVisibility(View.GONE);
                    holder2.label4.setVisibility(View.GONE);
                }
            }
        } else {
            holder2.prize2.setVisibility(View.GONE);
            holder2.label2.setVisibility(View.GONE);
            holder2.prize3.setVisibility(View.GONE);
            holder2.label3.setVisibility(View.GONE);
            holder2.prize4.setVisibility(View.GONE);
            holder2.label4.setVisibility(View.GONE);
            // Here the first label comes from the _1st_prize string resource rather than the
            // literal "1st" used for ranked lists.
            StringBuilder sb3 = new StringBuilder();
            sb3.append(this.context.getResources().getString(StringResources._1st_prize));
            holder2.label1.setText(sb3.toString());
            // The single prize is the rake value for this adapter's game type.
            holder2.prize1.setText("₹" + item.getRakeValue(this.gameType));
            float max_bonus = item.getmMaxBonus();
            // A zero maximum bonus hides the bonus row with INVISIBLE, keeping its space in the
            // layout, whereas the ranked branch uses GONE.
            if (((double) max_bonus) != 0.0d && max_bonus != 0.0f) {
                holder2.bonusIcon.setVisibility(View.VISIBLE);
                holder2.bonusText.setVisibility(View.VISIBLE);
                holder2.bonusText.setText("Use ₹" + item.getmMaxBonus() + " Bonus");
            } else {
                holder2.bonusIcon.setVisibility(View.INVISIBLE);
                holder2.bonusText.setVisibility(View.INVISIBLE);
            }

        }
        // Code 0 goes to the play button and code 1 to the card itself, both carrying this entry.
        listener1 = new CardClickListener(this, item, 0);
        holder2.playButton.setOnClickListener(listener1);
        CardClickListener listener2 = new CardClickListener(this, item, 1);
        holder2.itemView.setOnClickListener(listener2);
        // Tag slots are hidden first; bindTag shows only the slots this card fills.
        holder2.tag1.setVisibility(View.GONE);
        holder2.tag2.setVisibility(View.GONE);
        holder2.tag3.setVisibility(View.GONE);
        // One or two tags fill that many slots, and three or more fill all three and ignore the
        // rest; a null list leaves every slot hidden.
        if (item.getTags() != null) {
            ArrayList tag = item.getTags();
            if (tag.size() == 1) {
                AnalyticsLogger.bindTag((String) tag.get(0), holder2.tag1, context);
            } else if (tag.size() == 2) {
                AnalyticsLogger.bindTag((String) tag.get(0), holder2.tag1, context);
                AnalyticsLogger.bindTag((String) tag.get(1), holder2.tag2, context);
            } else if (tag.size() > 2) {
                AnalyticsLogger.bindTag((String) tag.get(0), holder2.tag1, context);
                AnalyticsLogger.bindTag((String) tag.get(1), holder2.tag2, context);
                AnalyticsLogger.bindTag((String) tag.get(2), holder2.tag3, context);
            }
            // Free entries get a "Free" label with the txt_494949 text color and the col_FFD700
            // tint; others get the play label on col_3DA566 with white text.
            if (item.isFreeGame()) {
                holder2.playButton.setText("Free");
                holder2.playButton.setTextColor(context.getResources().getColor(ColorIds.txt_494949));
                holder2.playButton.setBackgroundTintList(ContextColors.getColorStateList(context, ColorIds.col_FFD700));
            } else {
                // setText with a resource id loads the play string from resources.
                holder2.playButton.setText(StringResources.play);
                holder2.playButton.setTextColor(context.getResources().getColor(ColorIds.white));
                holder2.playButton.setBackgroundTintList(ContextColors.getColorStateList(context, ColorIds.col_3DA566));
            }

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.rummy_card_new, parent, false);
        RecyclerView.ViewHolder holder = new WorkItem(view);
        WorkItem workItem = (WorkItem) holder;
        workItem.title = ((TextView) view.findViewById(ViewIds.title));
        workItem.playButton = (Button) view.findViewById(ViewIds.btn_play);
        workItem.playersText = ((TextView) view.findViewById(ViewIds.num_players));
        workItem.bonusText = ((TextView) view.findViewById(ViewIds.txt_bonus));
        workItem.prize1 = ((TextView) view.findViewById(ViewIds.prize_amt));
        workItem.bonusIcon = (ImageView) view.findViewById(ViewIds.img_bonus);
        workItem.tag1 = ((TextView) view.findViewById(ViewIds.btn_tag_1));
        workItem.tag2 = ((TextView) view.findViewById(ViewIds.btn_tag_2));
        workItem.tag3 = ((TextView) view.findViewById(ViewIds.btn_tag_3));
        workItem.dealsText = (TextView) view.findViewById(ViewIds.txt_deals_value);
        workItem.label1 = ((TextView) view.findViewById(ViewIds.label_prize));
        workItem.label2 = ((TextView) view.findViewById(ViewIds.label_prize2));
        workItem.prize2 = ((TextView) view.findViewById(ViewIds.prize_amt2));
        workItem.label3 = ((TextView) view.findViewById(ViewIds.label_prize3));
        workItem.prize3 = ((TextView) view.findViewById(ViewIds.prize_amt3));
        workItem.label4 = ((TextView) view.findViewById(ViewIds.label_prize4));
        workItem.prize4 = ((TextView) view.findViewById(ViewIds.prize_amt4));
        // Bonus views start hidden; binding reveals them only for single-winner cards with a
        // nonzero bonus.
        workItem.bonusIcon.setVisibility(View.GONE);
        workItem.bonusText.setVisibility(View.GONE);
        return holder;
    }
}
