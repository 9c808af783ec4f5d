/*
 * Captures the generic type HashMap<String, ArrayList<String>> so Gson can use it through
 * getType().
 */
package app.webview;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class SessionMapToken extends TypeToken<HashMap<String, ArrayList<String>>> {
    public SessionMapToken() {
    }
}
