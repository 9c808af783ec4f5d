/*
 * Shows one of three kinds of history rows in a RecyclerView, chosen once by the viewType field
 * rather than per item: payment withdrawals (0), other withdrawal transactions (1), or game
 * history entries (any other value). onCreateViewHolder inflates the layout for that kind and
 * caches its child views in a holder. onBindViewHolder casts the holder and the item at the
 * position to the matching types and fills them in. The firstBind flag switches cases 0 and 1
 * between a bordered summary style and a status-driven style; in the game branch the first bind
 * clears it, so only that bind gets the lighter colour.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ContextColors;
import app.compat.DrawableLoader;
import app.log.BaseOptionsHelper;
import com.wd.games.R;

import com.wd.games.model.GameHistroyDetails;
import com.wd.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.wd.games.model.WithdrawalHistoryResponseData;

import java.util.ArrayList;
import java.util.List;

public final class TransactionListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself rather than a copy. Each element's type must match viewType,
     * as described in onBindViewHolder, or the cast there throws ClassCastException.
     */
    public final List items;
    /**
     * For viewTypes 0 and 1 this is a fixed style switch; only the game-history branch writes it,
     * setting it false after its first bind.
     */
    public boolean firstBind;
    public final Context context;
    /**
     * Chosen at construction and used in place of per-item view types, so every row in one adapter
     * uses the same layout.
     */
    public final int viewType;

    public TransactionListAdapter(Context context, ArrayList paymentTransactions, boolean firstBind, int viewType) {
        this.context = context;
        this.items = paymentTransactions;
        this.firstBind = firstBind;
        this.viewType = viewType;
    }

    /**
     * Fixes viewType to 2, which falls to the default game-history branch, and starts firstBind as
     * true so the first bound row gets the highlight colour; that branch casts context back to
     * Activity.
     */
    public TransactionListAdapter(Activity activity, ArrayList bankList) {
        this.context = activity;
        this.items = bankList;
        this.viewType = 2;
        this.firstBind = true;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        // Switches on the field, not the parameter; getItemViewType is not overridden here, so the
        // parameter is 0 for every row anyway.
        switch (this.viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.payment_withdraw_history_item_layout, parent, false);

                PaymentViewHolder paymentViewHolder = new PaymentViewHolder(v);

                // Each holder field is looked up by a fixed id, for example titleText from
                // txt_txndesc and logoImage from revertWithdraw; bind uses every one of them, so
                // each id must exist in this layout.
                paymentViewHolder.titleText = (TextView) v.findViewById(R.id.txt_txndesc);
                paymentViewHolder.subtitleText = (TextView) v.findViewById(R.id.txt_txnprice);
                paymentViewHolder.bonusText = (TextView) v.findViewById(R.id.txt_txndate);
                paymentViewHolder.codeText = (TextView) v.findViewById(R.id.trxn_id);
                paymentViewHolder.logoImage = (ImageView) v.findViewById(R.id.revertWithdraw);
                paymentViewHolder.container = (ConstraintLayout) v.findViewById(R.id.background_itemView);
                paymentViewHolder.percentText = (TextView) v.findViewById(R.id.txt_adjustedAmt);
                paymentViewHolder.nameText = (TextView) v.findViewById(R.id.txt_Commission);
                return paymentViewHolder;

            case 1:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.withdraw_history_item_layout, parent, false);

                InfoViewHolder infoViewHolder = new InfoViewHolder(v);

                infoViewHolder.titleText = (TextView) v.findViewById(R.id.txt_txndesc);
                infoViewHolder.valueText = (TextView) v.findViewById(R.id.txt_txnprice);
                infoViewHolder.detailText = (TextView) v.findViewById(R.id.txt_txndate);
                infoViewHolder.countText = (TextView) v.findViewById(R.id.trxn_id);
                infoViewHolder.footerText = (TextView) v.findViewById(R.id.revertWithdraw);
                infoViewHolder.container = (ConstraintLayout) v.findViewById(R.id.background_itemView);
                return infoViewHolder;

            // Any viewType other than 0 or 1 inflates the game-history row, including the 2 set by
            // the second constructor.
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_history_plers_list_adapter, parent, false);

                BankDetailsViewHolder bankDetailsViewHolder = new BankDetailsViewHolder(v);

                bankDetailsViewHolder.bankTitleView = (TextView) v.findViewById(R.id.txt_playerName);
                bankDetailsViewHolder.accountNumberView = (TextView) v.findViewById(R.id.txt_rank);
                bankDetailsViewHolder.ifscView = (TextView) v.findViewById(R.id.txt_score);
                bankDetailsViewHolder.labelView = (TextView) v.findViewById(R.id.txt_prizes);
                bankDetailsViewHolder.detailsLayout = (LinearLayout) v.findViewById(R.id.linear_playerlist);
                return bankDetailsViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the same field as onCreateViewHolder, so each holder cast below matches
        // the holder created there.
        switch (viewType) {
            case 0:
                PaymentViewHolder paymentViewHolder = (PaymentViewHolder) holder;
                // The item must be a WithdrawalHistoryResponseData. The date, amount, commission
                // and adjusted amount are filled in before the style branch, so every row gets
                // them.
                WithdrawalHistoryResponseData withdrawalHistoryResponseData = (WithdrawalHistoryResponseData) items.get(position);
                paymentViewHolder.bonusText.setText(BaseOptionsHelper.formatDate(withdrawalHistoryResponseData.getTimestamp()));
                // Prefixes the rupee sign and a space, so an amount of 250 shows as "₹ 250".
                String amountfee = "\u20b9 " + withdrawalHistoryResponseData.getAmount();
                paymentViewHolder.subtitleText.setText(amountfee);
                // Appending an empty string turns the value into text for setText(CharSequence);
                // if a getter returns an int, passing it bare would select setText(int) and treat
                // it as a string resource id.
                paymentViewHolder.nameText.setText(withdrawalHistoryResponseData.getCommission() + "");
                paymentViewHolder.percentText.setText(withdrawalHistoryResponseData.getAdjustedAmount() + "");

                // Summary style: shows "#" followed by the id (an id of 42 gives "#42") and the
                // status text exactly as received.
                if (firstBind) {
                    paymentViewHolder.container.setBackground(DrawableLoader.load(context, R.drawable.recycler_item_border_design));
                    paymentViewHolder.codeText.setVisibility(View.VISIBLE);
                    paymentViewHolder.codeText.setText("#" + withdrawalHistoryResponseData.getId());
                    paymentViewHolder.titleText.setText(withdrawalHistoryResponseData.getStatus());
                } else {
                    // Status-driven style. getStatus must not be null here, because
                    // equalsIgnoreCase is called on it; only "INITIALIZED", in any letter case,
                    // shows the row's views.
                    if (withdrawalHistoryResponseData.getStatus().equalsIgnoreCase("INITIALIZED")) {
                        // The background colour set on the next line replaces this drawable.
                        paymentViewHolder.titleText.setBackground(DrawableLoader.load(context, R.drawable.gradient_bg1));
                        paymentViewHolder.titleText.setBackgroundColor(ContextColors.getColor(context, R.color.yellow));
                        paymentViewHolder.titleText.setText(context.getResources().getString(R.string.withdraw_txns_type_inprogress));
                        paymentViewHolder.codeText.setVisibility(View.GONE);
                        paymentViewHolder.logoImage.setVisibility(View.VISIBLE);
                        // Visibility is set back to VISIBLE here because a recycled holder may
                        // have been hidden by the else branch below.
                        paymentViewHolder.titleText.setVisibility(View.VISIBLE);
                        paymentViewHolder.bonusText.setVisibility(View.VISIBLE);
                        paymentViewHolder.subtitleText.setVisibility(View.VISIBLE);
                        paymentViewHolder.bonusText.setText(BaseOptionsHelper.formatDate(withdrawalHistoryResponseData.getTimestamp()));
                        amountfee = "\u20b9 " + withdrawalHistoryResponseData.getAmount();
                        paymentViewHolder.subtitleText.setText(amountfee);
                    } else {
                        // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
                        paymentViewHolder.titleText.setVisibility(View.INVISIBLE);
                        paymentViewHolder.logoImage.setVisibility(View.INVISIBLE);
                        paymentViewHolder.bonusText.setVisibility(View.INVISIBLE);
                        paymentViewHolder.subtitleText.setVisibility(View.INVISIBLE);
                    }
                    // Attached in this style whatever the status, even while logoImage is hidden;
                    // it passes 0 where the titleText listener below passes 1.
                    paymentViewHolder.logoImage.setOnClickListener(new WithdrawalClickListener(this, withdrawalHistoryResponseData, 0));
                }


                // Runs after the style branch, so this colour replaces the border drawable set in
                // summary style. Odd positions get col_EFF2F4 and even positions get col_E3E6E8;
                // position 3 gives 3 % 2 = 1, which selects col_EFF2F4.
                if (position % 2 == 1) {
                    paymentViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.col_EFF2F4));
                } else {
                    paymentViewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.col_E3E6E8));
                }

                // Both branches set the end icon and the click listener, so a recycled holder
                // never keeps the icon or handler from an earlier item that had a reject
                // description.
                if (withdrawalHistoryResponseData.getRejectDescription() != null) {
                    paymentViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.info_lp_icon, 0);
                    paymentViewHolder.titleText.setOnClickListener(new WithdrawalClickListener(this, withdrawalHistoryResponseData, 1));
                } else {
                    paymentViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    paymentViewHolder.titleText.setOnClickListener(null);
                }
                break;
            case 1:
                InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
                // The item must be a JoshAllWithdrawalTransactionsResponseData; as in case 0, the
                // date and amount are filled in for every row.
                JoshAllWithdrawalTransactionsResponseData joshAllWithdrawalTransactionsResponseData = (JoshAllWithdrawalTransactionsResponseData) items.get(position);
                infoViewHolder.detailText.setText(BaseOptionsHelper.formatDate(joshAllWithdrawalTransactionsResponseData.getmTxnTimestamp()));
                String rupeeCharacter = "\u20b9 " + joshAllWithdrawalTransactionsResponseData.getmTxnAmount();
                infoViewHolder.valueText.setText(rupeeCharacter);
                // Same summary style as case 0: a bordered background, "#" followed by the
                // transaction id, and the raw status.
                if (firstBind) {
                    Drawable border = DrawableLoader.load(context, R.drawable.recycler_item_border_design);
                    infoViewHolder.container.setBackground(border);
                    infoViewHolder.countText.setVisibility(View.VISIBLE);
                    infoViewHolder.countText.setText("#" + joshAllWithdrawalTransactionsResponseData.getmTxnid());
                    infoViewHolder.titleText.setText(joshAllWithdrawalTransactionsResponseData.getmTxnStatus());
                } else {
                    // Only "PENDING", in any letter case, shows the row; getmTxnStatus must not be
                    // null here.
                    if (joshAllWithdrawalTransactionsResponseData.getmTxnStatus().equalsIgnoreCase("PENDING")) {
                        infoViewHolder.titleText.setBackground(DrawableLoader.load(context, R.drawable.gradient_bg1));
                        infoViewHolder.titleText.setBackgroundColor(ContextColors.getColor(context, R.color.yellow));
                        // The zoom animation restarts on footerText each time a pending row is
                        // bound.
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.zoom_out_animation);
                        infoViewHolder.footerText.startAnimation(anim);
                        infoViewHolder.titleText.setText(context.getResources().getString(R.string.withdraw_txns_type_inprogress));
                        infoViewHolder.countText.setVisibility(View.GONE);
                        infoViewHolder.footerText.setVisibility(View.VISIBLE);
                        infoViewHolder.titleText.setVisibility(View.VISIBLE);
                        infoViewHolder.detailText.setVisibility(View.VISIBLE);
                        infoViewHolder.valueText.setVisibility(View.VISIBLE);
                        infoViewHolder.detailText.setText(BaseOptionsHelper.formatDate(joshAllWithdrawalTransactionsResponseData.getmTxnTimestamp()));
                        rupeeCharacter = "\u20b9 " + joshAllWithdrawalTransactionsResponseData.getmTxnAmount();
                        infoViewHolder.valueText.setText(rupeeCharacter);
                    } else {
                        // Hides the row's views for any other status; the pending branch makes
                        // them visible again when a recycled holder is reused.
                        infoViewHolder.titleText.setVisibility(View.INVISIBLE);
                        infoViewHolder.footerText.setVisibility(View.INVISIBLE);
                        infoViewHolder.detailText.setVisibility(View.INVISIBLE);
                        infoViewHolder.valueText.setVisibility(View.INVISIBLE);
                    }
                    // Set for every row in this style whatever the status; it is given this
                    // adapter and the bound item.
                    infoViewHolder.footerText.setOnClickListener(new androidx.appcompat.widget.c_2(15, this, joshAllWithdrawalTransactionsResponseData));
                }
                break;

            default:
                // The item must be a GameHistroyDetails; its four values go into the holder's four
                // text views in the order shown.
                BankDetailsViewHolder bankListPlerHolder = (BankDetailsViewHolder) holder;
                GameHistroyDetails gameHistroyDetails = (GameHistroyDetails) items.get(position);
                String playerName = gameHistroyDetails.getGameName();
                bankListPlerHolder.bankTitleView.setText(playerName);
                String playerRank = gameHistroyDetails.getPlayerURL();
                bankListPlerHolder.accountNumberView.setText(playerRank);
                String playergmaes = gameHistroyDetails.getGameStatus();
                bankListPlerHolder.ifscView.setText(playergmaes);
                String playerprize = gameHistroyDetails.getDateTitle();
                bankListPlerHolder.labelView.setText(playerprize);
                // Whichever row binds first clears firstBind, so only that one bind uses
                // col_2b4a6f. Every later bind uses col_14294a, including a rebind of the same
                // position after scrolling.
                if (firstBind) {
                    firstBind = false;
                    // The cast means this branch needs an Activity; the first constructor accepts
                    // any Context, so a non-Activity context with a viewType other than 0 or 1
                    // throws ClassCastException here.
                    bankListPlerHolder.detailsLayout.setBackgroundColor(((Activity) context).getResources().getColor(R.color.col_2b4a6f));
                } else {
                    bankListPlerHolder.detailsLayout.setBackgroundColor(((Activity) context).getResources().getColor(R.color.col_14294a));
                }
                break;
        }


    }

    @Override
    public int getItemCount() {
        // Every branch returns the size of the same list, so the count does not depend on
        // viewType.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }
}
