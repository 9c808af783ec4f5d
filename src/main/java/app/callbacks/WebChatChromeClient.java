/*
 * Connects a ChatWidgetActivity's WebView to Android. When the page requests a file, it launches
 * an image picker and keeps the page's callback in the activity's filePathCallback field. Page
 * console messages are written to the logs.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.wd.games.ChatWidgetActivity;

import app.log.AppLogger;

public final class WebChatChromeClient extends WebChromeClient
{
	public final ChatWidgetActivity activity;

	public WebChatChromeClient(ChatWidgetActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Opens an image picker for the page's file chooser.
	 *
	 */
	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
									 FileChooserParams fileChooserParams) {
		// A callback still pending from an earlier chooser is answered with null before it is
		// replaced, so that page request is not left waiting.
		if (activity.filePathCallback != null) {
			activity.filePathCallback.onReceiveValue(null);
			activity.filePathCallback = null;
		}
		activity.filePathCallback = filePathCallback;

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		try {
			// Request code 100 identifies this result when the picker returns to the activity.
			activity.startActivityForResult(intent, 100);
		} catch (ActivityNotFoundException e) {
			// The stored callback is cleared and false is returned, telling the WebView that no
			// chooser was shown.
			activity.filePathCallback = null;
			Toast.makeText(activity.activity,"Cannot Open File Chooser",Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	/**
	 * For logging console output.
	 *
	 */
	@Override
	public boolean onConsoleMessage(@NonNull ConsoleMessage consoleMessage) {
		AppLogger.log("com.wd.games.ChatWidgetActivity", consoleMessage.message() +
				" -- From line " +
				consoleMessage.lineNumber() +
				" of " +
				consoleMessage.sourceId());
		// Returning true marks the message as handled.
		return true;
	}

	/**
	 * For logging console output.
	 *
	 */
	@Override
	public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        Log.v("MyGamewebview", "invoked: onConsoleMessage() - " + sourceID + ":" + lineNumber + " - " + message);
		// This older overload logs at verbose level and then defers to the base behaviour.
		super.onConsoleMessage(message, lineNumber, sourceID);
	}
}
