// Stand-in for Paytm EasyPay internals (not served): only what the app calls.
package app.webview;

/** The EasyPay UI task posted by MultiTargetWebViewClient kind 17; the stand-in does nothing. */
public class PageRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PageRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
