/*
 * Decides where a password login on SignUpActivity goes once the server's update details arrive:
 * the server version id is compared with the installed versionCode, a higher one replaces the
 * whole task with UpdateAppActivity, and any other outcome finishes the login using the country
 * code, phone number and screen name captured at construction.
 */
package androidx.fragment.app;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.wd.games.SignUpActivity;
import com.wd.games.UpdateAppActivity;
import com.wd.games.model.AIOUpdateDetailsResponse;
import com.wd.games.util.AIOApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's update check after a password login on SignUpActivity (the build placed it in this
 * library package). A newer server version opens UpdateAppActivity; otherwise, and on any error
 * but 401, the login is completed and the lobby opens.
 */
public final class g_2 implements Callback<AIOUpdateDetailsResponse> {
    public final SignUpActivity activity;
    public final String message;
    public final String countryCode;
    public final String phoneNumber;
    public final String screenName;

    public g_2(SignUpActivity activity, String message, String countryCode, String phoneNumber, String screenName) {
        this.activity = activity;
        this.message = message;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.screenName = screenName;
    }

    @Override
    public void onResponse(Call<AIOUpdateDetailsResponse> call, Response<AIOUpdateDetailsResponse> response) {
        // The progress is dismissed first, so it goes away on every branch below.
        activity.dismissProgress();
        if (response.isSuccessful()) {
            AIOUpdateDetailsResponse updateDetails = response.body();
            try {
                int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                // For example, a server version 42 against an installed 41 opens the update
                // screen, while 41 against 41 falls through to completeLogin. A null body also
                // falls through.
                if (updateDetails != null && updateDetails.getmVersionId() > versionCode) {
                    Intent intent = new Intent(activity, UpdateAppActivity.class);
                    // Clearing the task leaves no activity behind the update screen for Back to
                    // return to.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("app_update_url", updateDetails.getmAPKPath());
                    intent.putExtra("app_update_version", updateDetails.getmVersionId());
                    AIOApplication.startActivityWithoutAnimation(activity, intent);
                    // This return is the only path that skips completeLogin.
                    return;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the installed version cannot be read, no comparison is made and the login
                // completes as usual.
                e.printStackTrace();
            }
            SignUpActivity.completeLogin(activity, countryCode, phoneNumber, screenName);
        } else if (response.code() == 401) {
            // A 401 is the only status that opens sign-up instead of completing the login.
            activity.openSignUp();
        } else {
            SignUpActivity.completeLogin(activity, countryCode, phoneNumber, screenName);
        }
    }

    @Override
    public void onFailure(Call<AIOUpdateDetailsResponse> call, Throwable t) {
        activity.dismissProgress();
        // A network failure does not block the user; the login still completes.
        SignUpActivity.completeLogin(activity, countryCode, phoneNumber, screenName);
    }
}
