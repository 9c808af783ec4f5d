// Stand-in for Google Mobile Ads internals (not served): only what the app calls.
package ads.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.zzcj;

/** The search-ad view holder that MultiTargetWebViewClient kind 0 serves. */
public class AdUrlBuilder {
    public Context context;
    public AdListenerProxy callback;
    public ClickUrlParser urlParser;
    public String urlPrefix = "";
    public int height;
    // The search-ad URL parts, read by SplashAsyncTask type 2.
    public java.util.concurrent.Future<com.google.android.gms.internal.ads.wh> pendingAd;
    public com.google.android.gms.internal.ads.wh adResult;
    public final UrlParams urlParams = new UrlParams();
    public Context adRequest;
    public String signature = "";
    public android.webkit.WebView webView;

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void updateHeight(int height) {
        this.height = height;
    }

    /** The remote ad listener. */
    public interface AdListenerProxy {
        void M(int errorCode) throws RemoteException;

        void U() throws RemoteException;

        void Y() throws RemoteException;
    }

    /** The query (d), publisher id (a) and extra parameters (b) of the ad URL. */
    public static class UrlParams {
        public String a;
        public java.util.Map<String, String> b = new java.util.HashMap<>();
        public String d;
    }

    /** Adds the ad click signals to a click URL. */
    public interface ClickUrlParser {
        Uri a(Uri uri, Context context, View view, Activity activity) throws zzcj;
    }
}
