/*
 * Handles the reply to a withdrawal request from the withdraw-cash screen. Every outcome (error,
 * success or network failure) hides the shimmer loading view. The error and failure paths, and a
 * successful reply, log the withdrawal amount with the activity's pending count. A successful
 * reply also clears and reloads the withdraw list and the payment methods and shows the bank
 * details layout. The adapter is set up after any reply that reaches onSuccessResponse.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.WithdrawCashActivity1;

import app.network.ApiResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

import app.analytics.AnalyticsLogger;

public final class WithdrawCashCallback2 extends ApiResponseCallback {
    public final WithdrawCashActivity1 activity;
    /**
     * The requested amount, which is passed only to the analytics log.
     */
    public final float amount;
    public WithdrawCashCallback2(WithdrawCashActivity1 activity, WithdrawCashActivity1 context, float amount) {
        super(context, 0);
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public final void onErrorResponse(Response response) {
        WithdrawCashActivity1 withdrawActivity = this.activity;
        withdrawActivity.shimmerViewContainer.setVisibility(View.GONE);
        AnalyticsLogger.logWithdrawal(amount, withdrawActivity.pendingCount, withdrawActivity.activity);
    }

    @Override
    public final void onSuccessResponse(Response response) {
        WithdrawCashActivity1 withdrawActivity = this.activity;
        withdrawActivity.shimmerViewContainer.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            AnalyticsLogger.logWithdrawal(amount, withdrawActivity.pendingCount, withdrawActivity.activity);
            withdrawActivity.withdrawList.clear();
            withdrawActivity.fetchWithdrawRequests2();
            withdrawActivity.withdrawList.clear();
            withdrawActivity.withdrawRecyclerView.setVisibility(View.VISIBLE);
            withdrawActivity.fetchPaymentMethods();
            WithdrawCashActivity1.showBankDetailsLayout(withdrawActivity);
        }
        // This runs even when isSuccessful is false, so the adapter is rebuilt from whatever the
        // list holds at that point.
        WithdrawCashActivity1.setupWithdrawAdapter(withdrawActivity);
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        WithdrawCashActivity1 withdrawActivity = this.activity;
        withdrawActivity.shimmerViewContainer.setVisibility(View.GONE);
        AnalyticsLogger.logWithdrawal(amount, withdrawActivity.pendingCount, withdrawActivity.activity);
    }
}
