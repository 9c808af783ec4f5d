package app.callbacks;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

/**
 * JavaScript interface for showing toasts.
 *
 */
public final class JsToastBridge
{
	public Context context;

	/**
	 * JS interface for showing Toast.
	 *
	 * @param string - String to show in Toast.
	 */
	@JavascriptInterface
	public void showToast(String string)
	{
		Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
	}
}
