/*
 * Handles responses for the bank management screen in two modes. Mode 0 shows the bank list: it
 * hides the shimmer and installs a new adapter built from the response. Any other mode refreshes
 * the list by calling loadBankDetails, which is expected to issue a mode 0 request.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import app.network.ApiResponseCallback;
import app.ui2.BankAndMenuAdapter;

import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.ManangeBankActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class ManageBankCallback extends ApiResponseCallback {
    public final ManangeBankActivity activity;
    /**
     * 0 handles the bank list itself; any other value means a follow-up reload of it.
     */
    public final int                 mode;

    public ManageBankCallback(ManangeBankActivity activity, Activity context, int mode) {
        super(context, 0);
        this.mode     = mode;
        this.activity = activity;
    }

    @Override public void onErrorResponse(Response response) {
        ManangeBankActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.bankRecyclerView.setVisibility(View.VISIBLE);
                activity.shimmerLayout.setVisibility(View.GONE);
                break;

            default:
                activity.loadBankDetails();
                break;
        }
    }

    @Override public void onSuccessResponse(Response response) {
        ManangeBankActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.bankRecyclerView.setVisibility(View.VISIBLE);
                activity.shimmerLayout.setVisibility(View.GONE);
                // A null or empty body leaves the current adapter in place. Example: a body of 0
                // banks shows the RecyclerView with whatever it held before.
                if (response.body() != null && ((List) response.body()).size() > 0) {
                    List bankData = (List) response.body();
                    if (bankData != null) {
                        // Each successful load replaces the adapter rather than adding to the old
                        // one.
                        activity.detailsAdapter = new BankAndMenuAdapter(activity.activity, bankData, 0);
                        activity.bankRecyclerView.setHasFixedSize(true);
                        AppHelpers.setLinearLayout(1, activity.bankRecyclerView);
                        activity.bankRecyclerView.setAdapter(activity.detailsAdapter);
                        activity.detailsAdapter.notifyDataSetChanged();
                    }
                }
                break;

            default:
                // Only a successful response reloads here, while the error and failure paths
                // always reload.
                if (response.isSuccessful()) {
                    activity.loadBankDetails();
                    break;
                }
                break;
        }
    }

    @Override public void onFailure(Call call, Throwable t) {
        ManangeBankActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.bankRecyclerView.setVisibility(View.VISIBLE);
                activity.shimmerLayout.setVisibility(View.GONE);
                break;

            default:
                activity.loadBankDetails();
                break;
        }
    }
}
