/*
 * Base screen that the other screens extend, owning a loader dialog, the current-activity
 * reference and the work repeated on every resume. onCreate creates the LoaderDialog.
 * showProgress, setDialogMessage and dismissProgress drive that dialog, and onDestroy dismisses it
 * so it does not outlive the window. currentActivity starts as this and can be rebound by
 * initBaseActivity; openSignUp and the token refresh use it as their context. onResume shows
 * in-app messages, hides the system bars and, for a logged-in user, queues an auth-token refresh.
 * The static fetchRequestId builds the shared Retrofit client if it does not exist yet, then sends
 * a request whose reply goes to PublicKeyCallback.
 */
package com.wd.games;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AIODialogClickListener;
import app.callbacks.ApiCallback;
import app.callbacks.FeatureFlags;
import app.callbacks.PublicKeyCallback;
import app.callbacks.StringResources;
import app.callbacks.SystemUiVisibilityListener;
import app.storage.prefs.LoaderDialog;
import androidx.appcompat.app.AlertDialog;
import com.moengage.inapp.MoEInAppHelper;
import app.network.ApiClient;
import app.network.UserAgentInterceptor;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AIOActivity extends AppCompatActivity {
	/**
	 * Zero value handed to the callback and dialog-listener constructors in this class.
	 */
	public static final int NO_FLAGS = 0;
	/**
	 * Null until onCreate runs, so every dialog helper checks for null before touching it.
	 */
	public LoaderDialog progressDialog;
	public AIOActivity currentActivity;

	/**
	 * Builds a Gson JsonObject from the JSON text of paramsMap, or sends an empty object when
	 * paramsMap is null. The method returns before any reply arrives.
	 */
	public static void fetchRequestId(AIOActivity activity, String requestId, JSONObject paramsMap, Context context) {
		AIOApplication application = AIOApplication.instance;
		// Build the Retrofit client once, on first use
		if (ApiClient.retrofit == null) {
			// A system property named wd.api.url overrides the base URL; when it is unset, the
			// feature flag picks the fallback value.
			String baseUrl = !FeatureFlags.enabledFlag.booleanValue() ? "https://api.games.example/" : "";
			// The interceptor attaches ApiClient.userAgent to every request made through this
			// client.
			OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor(ApiClient.userAgent));
			// ApiClient.retrofit is static, so the first caller fixes the base URL. Later changes
			// to the flag or the property do not apply until the field is cleared.
			ApiClient.retrofit = new Retrofit.Builder().baseUrl(System.getProperty("wd.api.url", baseUrl)).addConverterFactory(GsonConverterFactory.create())
					.client(clientBuilder.build()).build();
		}
		AIOServicesInterface apiService = ApiClient.retrofit.create(AIOServicesInterface.class);
		JsonObject gsonobject = new JsonObject();
		if (paramsMap != null) {
			Gson gson = new Gson();
			// Round-trips through the JSON text because the org.json and Gson object types cannot
			// be passed to each other directly.
			gsonobject = gson.fromJson(paramsMap.toString(), JsonObject.class);
		}
		Call call = apiService.getRequestId2(requestId, gsonobject);
		call.enqueue(new PublicKeyCallback(activity, context));
	}

	/**
	 * Does nothing when the dialog or its message view is missing.
	 */
	public final void setDialogMessage(String message) {
		if (progressDialog != null) {
			TextView messageTextView = progressDialog.loaderMessage;
			if (messageTextView != null) {
				messageTextView.setText(message);
			}
		}
	}

	public final void dismissProgress() {
		// Checking isShowing avoids calling dismiss on a dialog that is not on screen.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Binds the base screen's helpers, the current activity and the loader dialog, to the given
	 * screen.
	 */
	public final void initBaseActivity(AIOActivity activity) {
		currentActivity = activity;
		// Needs progressDialog to exist, so this must follow onCreate; the dialog then belongs to
		// the given screen.
		progressDialog.context = activity;
	}

	/**
	 * The name the web page clients use for dismissProgress.
	 */
	public final void hideProgressDialog() {
		dismissProgress();
	}

	public final void openSignUp() {
		// Logs out before opening sign-up. NEW_TASK with CLEAR_TASK empties the back stack, so
		// Back cannot return to a logged-in screen.
		AIOApplication.logout(currentActivity);
		Intent mainIntent = new Intent(currentActivity, SignUpActivity.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		AIOApplication.startActivityWithoutAnimation(currentActivity, mainIntent);
	}

	public final void hideKeyboard() {
		// With no focused view there is no window token, so the keyboard is left as it is.
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public final void checkFingerprintActivation(Context context) {
		// When offline, only a toast is shown and no request is sent. Otherwise the reply is
		// handled by b5_2 with code 20.
		if (AIOApplication.isNetworkAvailable(context)) {
			String api_key = getResources().getString(StringResources.aoi_server_api_key);
			Call call = ApiClient.getLegacyApiClient().create(AIOServicesInterface.class).getFingerPrintActivationDetail(api_key);
			call.enqueue(new b5_2(this, context, 20));
		} else {
			AIOApplication.showShortToast(context, getResources().getString(StringResources.no_internet_err));
		}
	}

	public final void showProgress(String message) {
		// Shows only when not already showing. A second call while the dialog is up leaves the
		// earlier message in place.
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
			setDialogMessage(message);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1807 closes the app-wide progress dialog. super is still called for every
		// code.
		if (requestCode == 1807) {
			AIOApplication.dismissProgressDialog();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Zero animation resources remove the transition when going back.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		currentActivity = this;
		// The dialog is created here, so the dialog helpers have no effect before onCreate.
		LoaderDialog loaderDialog = new LoaderDialog(currentActivity);
		loaderDialog.context = currentActivity;
		progressDialog = loaderDialog;
	}

	@Override
	public void onDestroy() {
		dismissProgress();
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty grantResults array, as from a cancelled request, counts as a denial.
		if (requestCode == 1806 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
			// Notification permission denied: point the user to the app settings
			AlertDialog.Builder firebaseDialog = new AlertDialog.Builder(this);
			firebaseDialog.setTitle("Enable Notifications in Settings");
			firebaseDialog.setMessage("To receive notifications, please enable them in your app settings.");
			// The "Open Settings" button is handled by AIODialogClickListener with code 0.
			firebaseDialog.setPositiveButton("Open Settings", new AIODialogClickListener(this, NO_FLAGS));
			firebaseDialog.setNegativeButton("Cancel", null);
			firebaseDialog.show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MoEInAppHelper.getInstance().showInApp(this);
		// Sticky immersive mode hides the status and navigation bars. It is reapplied on every
		// resume, and the listener reacts to later visibility changes.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		final View decorView = getWindow().getDecorView();
		decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));

		// The token refresh is queued on every resume while logged in, and its reply is handled by
		// ApiCallback.
		if (AIOApplication.isLoggedIn(currentActivity)) {
			String api_key = getResources().getString(StringResources.aoi_server_api_key);
			String authToken = AIOApplication.getLoginAuthToken(currentActivity);
			String authUserId = AIOApplication.getAuthResultUserIdToken(currentActivity);
			String credential = AIOApplication.getAuthResultCredential(currentActivity);
			String installKey = AIOApplication.getInstallKey(currentActivity);

			Call refreshTokenCall = AIOApplication.refreshAuthToken(api_key, authToken, authUserId, credential, installKey);
			refreshTokenCall.enqueue(new ApiCallback(this, currentActivity, NO_FLAGS));
		}
	}
}
