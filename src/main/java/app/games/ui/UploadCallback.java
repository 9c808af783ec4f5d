/*
 * Retrofit callback for the contact form submission: each path first dismisses the progress
 * dialog, then the result is shown as a toast. Only a success value of "true", in any letter case,
 * finishes ContactUsActivity; every other outcome leaves the form open.
 */
package app.games.ui;

import android.content.Context;

import com.wd.games.ContactUsActivity;
import com.wd.games.util.AIOApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.callbacks.StringResources;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the contact form (contactUs): {"success": true} closes the form after a thank-you
 * toast; {"success": false, "error": ...} shows the error.
 */
public final class UploadCallback implements Callback<ResponseBody> {
    public final ContactUsActivity activity;
    public final Context context;

    public UploadCallback(ContactUsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // This comes before any check, so no early return or exception can leave the progress
        // dialog on screen.
        AIOApplication.dismissProgressDialog();
        try {
            // A non-2xx code or an empty body is never parsed; the user sees the technical-issue
            // message.
            if (!response.isSuccessful() || response.body() == null) {
                AIOApplication.showToast(context, context.getResources().getString(StringResources.tech_issue_msg));
                return;
            }
            JSONObject json = new JSONObject(response.body().string());
            // getString throws JSONException when success is missing, and that lands in the catch.
            if (json.getString("success").equalsIgnoreCase("true")) {
                AIOApplication.showToast(context, "Thank you, we will get back to you soon.");
                activity.finish();
            } else {
                // The server's error text is used, or the technical-issue message when the answer
                // has no error key.
                AIOApplication.showToast(context, json.optString("error",
                        context.getResources().getString(StringResources.tech_issue_msg)));
            }
        } catch (JSONException | IOException e) {
            // For malformed JSON or an unreadable body, the form stays open and the generic
            // message is shown.
            e.printStackTrace();
            AIOApplication.showToast(context, context.getResources().getString(StringResources.something_went_wromg));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AIOApplication.dismissProgressDialog();
        AIOApplication.showToast(context, context.getResources().getString(StringResources.something_went_wromg));
    }
}
