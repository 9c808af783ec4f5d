/*
 * Lets a deposit WebView pick an image through the system content chooser and writes the page's
 * console output to the log. The WebView's pending file callback is stored in the activity's
 * fileChooserCallback field. It stays there until the next chooser request replaces it or a failed
 * launch clears it. The chooser is started for request code 100.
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

import com.wd.games.DepositActivityNew;

public final class DepositWebChromeClient extends WebChromeClient {
    private final DepositActivityNew activity;

    public DepositWebChromeClient(DepositActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        ValueCallback<Uri[]> valueCallback = activity.fileChooserCallback;
        // A callback left from an earlier chooser is answered with null before being replaced, so
        // the earlier file request ends with no file selected.
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
            activity.fileChooserCallback = null;
        }
        activity.fileChooserCallback = filePathCallback;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            // Returning true tells WebView that this client now owns filePathCallback.
            activity.startActivityForResult(intent, 100);
            return true;
        } catch (ActivityNotFoundException e) {
            // When no app can handle the content request, the stored callback is dropped.
            // Returning false lets WebView treat the chooser as not shown.
            activity.fileChooserCallback = null;
            Toast.makeText(activity.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("MyGamewebview", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        // Returning true marks the message as handled by this client.
        return true;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        Log.v("MyGamewebview", "invoked: onConsoleMessage() - " + sourceID + ":"
                + lineNumber + " - " + message);
        super.onConsoleMessage(message, lineNumber, sourceID);
    }
}
