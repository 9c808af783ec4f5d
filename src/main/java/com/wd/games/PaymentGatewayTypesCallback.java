/*
 * Refills DepositActivity's shared paymentGateways list from the server's answer and tells its
 * paymentAdapter to redraw. The shimmer hides on either outcome. On a transport failure the list
 * and the adapter are left as they were.
 */
package com.wd.games;

import android.content.Context;
import android.view.View;

import com.wd.games.model.WdPaymentGatewayObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payment gateways of DepositActivity (getPaymentGatewayTypes "deposit"): the enabled ones
 * are listed; a default gateway is selected at once.
 */
public final class PaymentGatewayTypesCallback implements Callback<List<WdPaymentGatewayObject>> {
    public final DepositActivity activity;
    public final Context context;

    public PaymentGatewayTypesCallback(DepositActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(Call<List<WdPaymentGatewayObject>> call, Response<List<WdPaymentGatewayObject>> response) {
        activity.paymentShimmer.setVisibility(View.GONE);
        // Cleared first, so a refused or empty answer leaves an empty list rather than stale
        // gateways.
        activity.paymentGateways.clear();
        if (response.isSuccessful() && response.body() != null) {
            for (WdPaymentGatewayObject gateway : response.body()) {
                // A missing enabled flag counts as enabled.
                if (gateway.getIsEnabled() == null || gateway.getIsEnabled()) {
                    activity.paymentGateways.add(gateway);
                    // This check is null-safe. If several gateways are marked default, the last
                    // one in the answer wins. Only the code and type are set here, not the amount
                    // limits.
                    if (Boolean.TRUE.equals(gateway.getDefault())) {
                        activity.selectedPgCode = gateway.getCode();
                        activity.pgType = gateway.getPgCode() != null ? gateway.getPgCode() : "";
                    }
                }
            }
        }
        activity.paymentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<List<WdPaymentGatewayObject>> call, Throwable t) {
        activity.paymentShimmer.setVisibility(View.GONE);
    }
}
