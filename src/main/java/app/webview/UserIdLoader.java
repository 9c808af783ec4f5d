/*
 * Loads a saved list of ids for a BankUserSession and passes its last entry and the full list to
 * the UI thread. Mode 0 reads the JSON stored under USER_ID_NET_BANK_KEY and parses it with Gson
 * into a HashMap<String, ArrayList<String>> via UserMapToken. It records the list size in
 * userIdCount and posts ListDisplayTask and DispatchRunnable to the activity. Any other mode
 * throws NullPointerException through throw null.
 */
package app.webview;

import android.app.Activity;

import com.google.android.gms.internal.measurement.p0_2;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import app.analytics.AnalyticsLogger;
import app.display.ListDisplayTask;
import app.tasks.DispatchRunnable;

public final class UserIdLoader implements Runnable {
    public final int mode;
    public final BankUserSession owner;

    public UserIdLoader(BankUserSession bankUserSession, int i) {
        this.mode = i;
        this.owner = bankUserSession;
    }

    @Override
    public final void run() {
        int size;
        int i = this.mode;
        final BankUserSession bankUserSession = this.owner;
        String string;
        switch (i) {
            case 0:
                string = new p0_2(bankUserSession.activity.getApplicationContext()).getString("USER_ID_NET_BANK_KEY", "");
                AnalyticsLogger.log(this, "inside fetch USerID");
                ArrayList arrayList;
                String str;
                try {
                    Type type = new UserMapToken().getType();
                    Gson gson = new Gson();
                    HashMap map = (HashMap) gson.fromJson(string, type);
                    // A null map ends the run before userIdCount is set.
                    if (map == null) {
                        return;
                    }
                    AnalyticsLogger.log(this, "inside fetch USerID");
                    arrayList = (ArrayList) map.get(null);
                    if (arrayList == null) {
                        return;
                    }
                    size = arrayList.size();
                    // userIdCount is set before the size check, so an empty list still records 0;
                    // with ["a", "b", "c"] it becomes 3 and str becomes "c", the last entry.
                    bankUserSession.userIdCount = size;
                    if (size <= 0) {
                        return;
                    }
                    str = (String) arrayList.get(size - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                Activity activity = bankUserSession.activity;
                try {
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new ListDisplayTask(this, str, arrayList, 3));
                    }
                    // The activity is checked again before the second post because it may start
                    // finishing after the first.
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new DispatchRunnable(10, this, arrayList));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                throw null;
        }
    }
}
