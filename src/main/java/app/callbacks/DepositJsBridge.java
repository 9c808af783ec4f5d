/*
 * Lets page JavaScript restart the deposit screen: receiveMessage ignores null and any message
 * lacking "goToDeposit", and otherwise relaunches the activity with its own intent and closes the
 * current instance.
 */
package app.callbacks;

import android.webkit.JavascriptInterface;

import com.wd.games.DepositActivityNew;

public final class DepositJsBridge {
    public final DepositActivityNew activity;

    public DepositJsBridge(DepositActivityNew depositActivityNew) {
        this.activity = depositActivityNew;
    }

    @JavascriptInterface
    public void receiveMessage(String message) {
        if (message == null) {
            return;
        }
        // The check is a substring match, so a longer payload that contains the word also triggers
        // the restart.
        if (!message.contains("goToDeposit")) return;
        // Restarts the deposit screen with its original intent
        DepositActivityNew depositActivity = this.activity;
        depositActivity.startActivity(depositActivity.getIntent());
        depositActivity.finish();
    }
}
