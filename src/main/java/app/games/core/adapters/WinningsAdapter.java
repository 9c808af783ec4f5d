/*
 * Supplies the row texts of the winnings tab of the transaction history from
 * AIOWinningsTransactionsResponseData, while the list and context are handed unchanged to the
 * generic TxnAdapter base.
 */
package app.games.core.adapters;

import android.content.Context;

import com.wd.games.model.AIOWinningsTransactionsResponseData;

import java.util.List;

/**
 * The winnings tab of the transaction history.
 */
public final class WinningsAdapter extends TxnAdapter<AIOWinningsTransactionsResponseData> {

    public WinningsAdapter(List<AIOWinningsTransactionsResponseData> items, Context context) {
        super(items, context);
    }

    @Override
    public String detailType() {
        // Fixed kind key returned for every row of this tab.
        return "WINNINGS";
    }

    @Override
    public String idText(AIOWinningsTransactionsResponseData item) {
        // The transaction id is shown with a leading hash, so an id of 123 reads "#123".
        return "#" + item.getmTxnid();
    }

    @Override
    public String typeText(AIOWinningsTransactionsResponseData item) {
        return item.getmTxnDesc();
    }

    @Override
    public String amountText(AIOWinningsTransactionsResponseData item) {
        // The amount is appended as it comes after a rupee prefix, so 50 reads "Rs 50".
        return "Rs " + item.getmTxnAmount();
    }

    @Override
    public long timestamp(AIOWinningsTransactionsResponseData item) {
        return item.getmTxnTimestamp();
    }

    @Override
    public String dateTitle(AIOWinningsTransactionsResponseData item) {
        return item.getDateTitle();
    }
}
