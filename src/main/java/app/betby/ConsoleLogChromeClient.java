/*
 * Sends a WebView's JavaScript console output to the Android log under the "MyGamewebview" tag,
 * with the source file and line number.
 */
package app.betby;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLogChromeClient extends WebChromeClient {
   @Override
   public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      Log.d("MyGamewebview", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
      // Returning true marks the message as handled, so the default console reporting is skipped.
      return true;
   }

   @Override
   public void onConsoleMessage(String message, int lineNumber, String sourceID) {
      Log.v("MyGamewebview", "invoked: onConsoleMessage() - " + sourceID + ":" + lineNumber + " - " + message);
      super.onConsoleMessage(message, lineNumber, sourceID);
   }
}
