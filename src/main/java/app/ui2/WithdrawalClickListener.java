/*
 * Click listener for a withdrawal history row in TransactionListAdapter, with the action value
 * choosing the behaviour. Action 0 calls StringUtils.showDialog with the owner's context. Any
 * other action passes the withdrawal's reject description to AIOApplication.showMessage with the
 * same context.
 */
package app.ui2;

import android.view.View;

import app.text.StringUtils;
import com.wd.games.model.WithdrawalHistoryResponseData;
import com.wd.games.util.AIOApplication;

public final class WithdrawalClickListener implements View.OnClickListener {
    public final WithdrawalHistoryResponseData withdrawal;
    public final TransactionListAdapter owner;
    public final int action;

    public WithdrawalClickListener(TransactionListAdapter owner, WithdrawalHistoryResponseData withdrawal, int action) {
        this.action = action;
        this.owner = owner;
        this.withdrawal = withdrawal;
    }

    @Override
    public final void onClick(View view) {
        WithdrawalHistoryResponseData withdrawal = this.withdrawal;
        TransactionListAdapter owner = this.owner;
        switch (action) {
            case 0:

                StringUtils.showDialog(owner.context);
                withdrawal.getId();
                throw null;

            default:
                AIOApplication.showMessage(owner.context, withdrawal.getRejectDescription());
        }

    }
}
