package com.wd.games.network;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the screens' inline Retrofit callbacks: a 2xx answer goes to onSuccess, any other answer to
 * onError, and a transport failure is logged unless onFailure is overridden.
 */
public abstract class ApiCallback<T> implements Callback<T> {
    public final Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response);
        } else {
            onError(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e("ApiCallback", call.request().url() + " failed: " + t);
    }

    public void onSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }
}
