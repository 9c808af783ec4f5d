// Stand-in for Paytm EasyPay internals (not served): only what the app calls.
package app.web;

/** The EasyPay browser holder that MultiTargetWebViewClient kind 17 serves. */
public class ActivityUrlHolder {
    public Object activity;
    public Object pendingUrl;
}
