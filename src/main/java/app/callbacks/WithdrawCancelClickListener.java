/*
 * Cancels pending withdrawals when the dialog's view is clicked. It puts the activity into a
 * loading state, enqueues the cancel request with WithdrawCashCallback2 as its handler, refetches
 * the activity's withdrawal requests and payment methods, and closes the dialog.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.WithdrawCashActivity1;
import com.wd.games.model.JoshCancelWithdrawRequestData;
import com.wd.games.util.AIOApplication;

import app.network.ApiClient;

import retrofit2.Call;

public final class WithdrawCancelClickListener implements View.OnClickListener {
    public final WithdrawCashActivity1 activity;
    public final float amount;
    public final AlertDialog dialog;

    public WithdrawCancelClickListener(WithdrawCashActivity1 withdrawCashActivity, float f, AlertDialog alertDialog) {
        this.activity = withdrawCashActivity;
        this.amount = f;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // INVISIBLE keeps the list's space in the layout while the shimmer is shown.
        this.activity.shimmerViewContainer.setVisibility(View.VISIBLE);
        this.activity.withdrawRecyclerView.setVisibility(View.INVISIBLE);
        
        String aoi_server_api_key = this.activity.getResources().getString(StringResources.aoi_server_api_key);
        Context context = this.activity.activity;
        // The request body wraps the activity's pendingCount; amount is not sent and only goes to
        // the callback.
        Call getCancel = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).getCancelWithdrawRequestApi(aoi_server_api_key, AIOApplication.getAccessToken(context), new JoshCancelWithdrawRequestData(this.activity.pendingCount));
        
        WithdrawCashCallback2 repository = new WithdrawCashCallback2(this.activity, this.activity.activity, this.amount);
        getCancel.enqueue(repository);
        
        // enqueue returns at once, so these refetches start without waiting for the cancel reply.
        this.activity.fetchWithdrawRequests2();
        this.activity.fetchPaymentMethods();
        this.dialog.dismiss();
    }
}
