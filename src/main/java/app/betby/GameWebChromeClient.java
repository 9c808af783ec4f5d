/*
 * Sends WebView console output to Logcat under the MyGamewebview tag. It also answers file inputs
 * in page content by launching an image picker from the host fragment. The host's
 * fileChooserCallback holds the single pending picker callback, and the chooser is started with
 * request code 100.
 */
package app.betby;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

public final class GameWebChromeClient extends WebChromeClient {
    public final GameWebFragment2 host;

    public GameWebChromeClient(GameWebFragment2 host) {
        this.host = host;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("MyGamewebview", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
        // Returning true marks the message as handled by this client.
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        GameWebFragment2 host = this.host;
        // Only one callback is kept. Any unanswered earlier one is given null, which ends its
        // request before the new callback is stored.
        if (host.fileChooserCallback != null) {
            host.fileChooserCallback.onReceiveValue(null);
            host.fileChooserCallback = null;
        }
        host.fileChooserCallback = valueCallback;
        Intent intent = fileChooserParams.createIntent();
        // Setting the type here replaces the accept types the page asked for, so only images are
        // offered.
        intent.setType("image/*");
        try {
            host.startActivityForResult(intent, 100);
            return true;
        } catch (ActivityNotFoundException e) {
            host.fileChooserCallback = null;
            Toast.makeText(host.getActivity().getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        Log.v("MyGamewebview", "invoked: onConsoleMessage() - " + sourceID + ":" + lineNumber + " - " + message);
        super.onConsoleMessage(message, lineNumber, sourceID);
    }
}
