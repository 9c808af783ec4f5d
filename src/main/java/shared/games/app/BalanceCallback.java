package shared.games.app;

import android.content.Context;

import com.wd.games.TxnHistoryActivity1;
import com.wd.games.model.JoshFetchBalanceResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the balance header of TxnHistoryActivity1 (winnings, bonus and deposit cash) from the
 * user's balance; a failed request leaves the header as it is.
 */
public final class BalanceCallback implements Callback<JoshFetchBalanceResponseData> {
    public final TxnHistoryActivity1 activity;
    public final Context context;

    public BalanceCallback(TxnHistoryActivity1 activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(Call<JoshFetchBalanceResponseData> call, Response<JoshFetchBalanceResponseData> response) {
        JoshFetchBalanceResponseData balance = response.body();
        if (response.isSuccessful() && balance != null) {
            activity.winningCashView.setText("₹" + balance.getmWinningCash());
            activity.bonusCashView.setText("₹" + balance.getmTotalBonus());
            activity.depositCashView.setText("₹" + balance.getmTotalCash());
        }
    }

    @Override
    public void onFailure(Call<JoshFetchBalanceResponseData> call, Throwable t) {
    }
}
