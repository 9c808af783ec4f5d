package com.wd.games;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.internal.firebase_auth_api.l8_2;
import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.google.android.gms.internal.measurement.x5_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wd.games.util.AIOApplication;

import app.callbacks.WebviewJsBridge;
import app.delegate.TaggedDelegate;

import app.tasks.b_2;

import java.util.concurrent.Executor;

import n8.n_2;

import events.GameEventListener;

import s.d_2;

import yf.d0_2;

import fa.e_2;

/**
 * Game web view screen: adds a JavaScript bridge, opens Add Cash from inside a game, and starts
 * the in-app review flow.
 */
public class AIOWebviewActivity extends MainActivity {
	public fa.a_2 reviewManager;

	public GameEventListener webInterface;
	public FirebaseAnalytics firebaseAnalytics;
	public x5_2 webHelper;

	public static void openAddCash(AIOWebviewActivity activity) {
		Intent addCashIntent = new Intent(activity, AddCashActivity2.class);
		// The launch source travels twice: as a boolean extra and as a string inside the extras
		// Bundle.
		addCashIntent.putExtra("is_coming_from_addcash", true);
		Bundle extras = new Bundle();
		extras.putString("aio_launch_in_game_from", "launchedaddcashfromgamewebview");
		addCashIntent.putExtras(extras);
		addCashIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivity(addCashIntent);
		// Combined with FLAG_ACTIVITY_NO_ANIMATION, this suppresses the transition on both sides.
		activity.overridePendingTransition(0, 0);
	}

	public final void addJavascriptBridge(WebView webView) {
		// Throws ClassCastException unless the runtime subclass implements GameEventListener.
		this.webInterface = (GameEventListener) this;
		String userAgent = webView.getSettings().getUserAgentString();
		WebviewJsBridge webviewJsBridge = new WebviewJsBridge(this, this);
		webView.addJavascriptInterface(webviewJsBridge, "Android");
		// Scripts in the page see the original user agent with ", NativeWebView" appended. Calling
		// this a second time appends the suffix again.
		webView.getSettings().setUserAgentString(userAgent + ", NativeWebView");
	}

	public final void requestInAppReview() {
		d0_2.h(getPackageManager(), new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
		Context context2 = getApplicationContext();
		if (context2 == null) {
			context2 = this;
		}

		x5_2 fakeReviewManager = new x5_2(new e_2(context2));
		this.webHelper = fakeReviewManager;
		e_2 reviewManager = (e_2) fakeReviewManager.b;
		e_2.c.b(4, "requestInAppReview (%s)", new Object[]{reviewManager.b});
		l8_2 taskSource = new l8_2(14);
		z9.e_2 requestTask = new z9.e_2(reviewManager, taskSource, taskSource, 3);
		reviewManager.a.b(requestTask);
		d_2 reviewTask = (d_2) taskSource.b;
		TaggedDelegate delegate = new TaggedDelegate(this, 23);
		b5.g_2 executor = ia.d_2.a;
		((n_2) reviewTask.c).a(new ia.e_2(executor, delegate));
		reviewTask.e();
		r8_2 completeTask = new r8_2(this, 22);
		((n_2) reviewTask.c).a(new ia.e_2((Executor) executor, (b_2) completeTask));
		reviewTask.e();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on every focus change, so full-screen styling is restored after dialogs or system
		// UI take focus.
		AIOApplication.applyFullScreenStyle(this);
	}

	public static final int NO_FLAGS2 = 0;
}
