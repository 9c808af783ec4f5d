// Stand-in for web-view SDK internals (not served): only what the app calls.
package webview;

public class WebController {
    private static final WebController instance = new WebController();

    public static WebController getInstance() {
        return instance;
    }
}
