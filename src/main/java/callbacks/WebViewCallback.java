/*
 * Listener contract for web-view events: a URL, an SSL error, page start and finish, and
 * cancellation.
 */
package callbacks;

import android.net.http.SslError;

public interface WebViewCallback {

    public void onUrl(String url);

    public void onSslError(SslError sslError);

    public void onPageStarted();

    public void onPageFinished();

    public void onCancel();
}
