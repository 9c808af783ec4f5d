/*
 * Sends each JavaScript console message from a WebView to the log under the MyGamewebview tag. The
 * ConsoleMessage form is logged at debug level and the older string form at verbose level, with
 * its source and line first.
 */
package app.callbacks;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class LoggingWebChromeClient extends WebChromeClient {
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
