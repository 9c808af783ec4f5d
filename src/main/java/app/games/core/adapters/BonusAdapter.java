/*
 * Supplies TxnAdapter's row texts for the bonuses tab from JoshBonusesTransactionsResponseData.
 * The bonus name takes the place that other tabs give to a "#" id. Every row's kind is the fixed
 * text "Bonus", and the amount is the bonus after "Rs ".
 */
package app.games.core.adapters;

import android.content.Context;

import com.wd.games.model.JoshBonusesTransactionsResponseData;

import java.util.List;

/**
 * The bonuses tab of the transaction history.
 */
public final class BonusAdapter extends TxnAdapter<JoshBonusesTransactionsResponseData> {

    public BonusAdapter(List<JoshBonusesTransactionsResponseData> items, Context context) {
        super(items, context);
    }

    @Override
    public String detailType() {
        return "BONUS";
    }

    @Override
    public String idText(JoshBonusesTransactionsResponseData item) {
        return item.getName();
    }

    @Override
    public String typeText(JoshBonusesTransactionsResponseData item) {
        return "Bonus";
    }

    @Override
    public String amountText(JoshBonusesTransactionsResponseData item) {
        return "Rs " + item.getBonus();
    }

    @Override
    public long timestamp(JoshBonusesTransactionsResponseData item) {
        return item.getCreatedAt();
    }

    @Override
    public String dateTitle(JoshBonusesTransactionsResponseData item) {
        // When the item's own date title is non-null, TxnAdapter puts it on a line above the time
        // as the row's day heading.
        return item.getDateTitle();
    }
}
