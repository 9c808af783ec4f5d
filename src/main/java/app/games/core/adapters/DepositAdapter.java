/*
 * Supplies TxnAdapter's row texts for the deposits tab from JoshDepositsTransactionsResponseData.
 * The id gets a "#" prefix, the kind column shows getPgName, and the amount follows "Rs ". Tapping
 * a row opens the detail screen with type DEPOSIT.
 */
package app.games.core.adapters;

import android.content.Context;

import com.wd.games.model.JoshDepositsTransactionsResponseData;

import java.util.List;

/**
 * The deposits tab of the transaction history.
 */
public final class DepositAdapter extends TxnAdapter<JoshDepositsTransactionsResponseData> {

    public DepositAdapter(List<JoshDepositsTransactionsResponseData> items, Context context) {
        super(items, context);
    }

    @Override
    public String detailType() {
        return "DEPOSIT";
    }

    @Override
    public String idText(JoshDepositsTransactionsResponseData item) {
        return "#" + item.getmTxnid();
    }

    @Override
    public String typeText(JoshDepositsTransactionsResponseData item) {
        return item.getPgName();
    }

    @Override
    public String amountText(JoshDepositsTransactionsResponseData item) {
        return "Rs " + item.getmTxnAmount();
    }

    @Override
    public long timestamp(JoshDepositsTransactionsResponseData item) {
        // TxnAdapter passes this value to new Date, so it must be milliseconds since the epoch.
        return item.getTimestamp();
    }

    @Override
    public String dateTitle(JoshDepositsTransactionsResponseData item) {
        // A non-null title becomes the row's day heading, and null leaves only the time.
        return item.getDateTitle();
    }
}
