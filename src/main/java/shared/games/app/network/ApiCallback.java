package shared.games.app.network;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the screens' inline Retrofit callbacks: a 2xx answer goes to onApiResponse, any other answer to
 * onApiError, and a transport failure is logged unless onFailure is overridden.
 */
public abstract class ApiCallback<T> implements Callback<T> {
    public final Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onApiResponse(response);
        } else {
            onApiError(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.e("ApiCallback", call.request().url() + " failed: " + t);
    }

    public void onApiResponse(Response<T> response) {
    }

    public void onApiError(Response<T> response) {
    }
}
