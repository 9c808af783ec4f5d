/*
 * Web-view game screen built on MainActivity. addJavascriptBridge exposes WebviewJsBridge to page
 * scripts under the name "Android" and tags the user agent so the page can tell it runs inside the
 * app. requestInAppReview prepares a review flow asynchronously and stores the result in
 * reviewInfo. openAddCash opens the add-cash screen with no transition animation.
 */
package com.wd.games;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wd.games.util.AIOApplication;

import app.callbacks.WebviewJsBridge;

import listeners.GameEventListener;

public class AIOWebviewActivity extends MainActivity {
	public ReviewManager reviewManager;

	public GameEventListener webInterface;
	public FirebaseAnalytics firebaseAnalytics;
	/**
	 * Set when the review flow request succeeds; goToLobbyNative then shows the review first.
	 */
	public ReviewInfo reviewInfo;

	/**
	 * Marks the launch with is_coming_from_addcash=true and a launch-source extra. NO_ANIMATION
	 * together with overridePendingTransition(0, 0) suppresses the opening transition.
	 */
	public static void openAddCash(AIOWebviewActivity activity) {
		Intent addCashIntent = new Intent(activity, AddCashActivity2.class);
		addCashIntent.putExtra("is_coming_from_addcash", true);
		Bundle extras = new Bundle();
		extras.putString("aio_launch_in_game_from", "launchedaddcashfromgamewebview");
		addCashIntent.putExtras(extras);
		addCashIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivity(addCashIntent);
		activity.overridePendingTransition(0, 0);
	}

	public final void addJavascriptBridge(WebView webView) {
		// The cast throws ClassCastException unless the running object implements
		// GameEventListener.
		this.webInterface = (GameEventListener) this;
		// The current user agent is read before it is replaced, so ", NativeWebView" is appended
		// to it; each extra call appends the suffix again.
		String userAgent = webView.getSettings().getUserAgentString();
		WebviewJsBridge webviewJsBridge = new WebviewJsBridge(this, this);
		webView.addJavascriptInterface(webviewJsBridge, "Android");
		webView.getSettings().setUserAgentString(userAgent + ", NativeWebView");
	}

	public final void requestInAppReview() {
		// Falls back to the activity itself when no application context is returned.
		Context context2 = getApplicationContext();
		if (context2 == null) {
			context2 = this;
		}

		this.reviewManager = ReviewManagerFactory.create(context2);
		this.reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
			// On failure reviewInfo keeps its earlier value, which is null if no request has
			// succeeded.
			if (task.isSuccessful()) {
				this.reviewInfo = task.getResult();
			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reapplies the full-screen style on every focus change, both on gaining and on losing
		// focus.
		AIOApplication.applyFullScreenStyle(this);
	}

	public static final int NO_FLAGS2 = 0;
}
