// Stand-in for web-view SDK internals (not served): only what the app calls.
package webview;

public class WebState {
    private static final WebState instance = new WebState();
    public Object callback;

    public static WebState getInstance() {
        return instance;
    }
}
