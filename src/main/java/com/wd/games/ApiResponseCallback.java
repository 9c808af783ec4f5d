package com.wd.games;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The session check of DepositManualActivity (getSessionRequest): an expired session (401) sends
 * the user to sign up again; any other answer leaves the screen as it is.
 */
public final class ApiResponseCallback implements Callback {
    public final DepositManualActivity activity;
    public final Context context;

    public ApiResponseCallback(DepositManualActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() == 401) {
            activity.openSignUp();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
