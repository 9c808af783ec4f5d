/*
 * Supplies TxnAdapter's row texts for the all transactions tab from
 * JoshAllTransactionsResponseData. The id is shown after "#", the transaction title is the kind,
 * and the amount follows "Rs ". Tapping a row opens the detail screen with type All.
 */
package app.games.core.adapters;

import android.content.Context;

import com.wd.games.model.JoshAllTransactionsResponseData;

import java.util.List;

/**
 * The all transactions tab of the transaction history.
 */
public final class AllTxnAdapter extends TxnAdapter<JoshAllTransactionsResponseData> {

    public AllTxnAdapter(List<JoshAllTransactionsResponseData> items, Context context) {
        super(items, context);
    }

    @Override
    public String detailType() {
        return "All";
    }

    @Override
    public String idText(JoshAllTransactionsResponseData item) {
        return "#" + item.getmTxnid();
    }

    @Override
    public String typeText(JoshAllTransactionsResponseData item) {
        return item.getmTxnTitle();
    }

    @Override
    public String amountText(JoshAllTransactionsResponseData item) {
        return "Rs " + item.getmTxnAmount();
    }

    @Override
    public long timestamp(JoshAllTransactionsResponseData item) {
        return item.getmTxnTimestamp();
    }

    @Override
    public String dateTitle(JoshAllTransactionsResponseData item) {
        // Null makes TxnAdapter show only the formatted time, so rows of this tab never get a day
        // heading.
        return null;
    }
}
