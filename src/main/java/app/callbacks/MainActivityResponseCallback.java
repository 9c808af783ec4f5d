/*
 * Receives Retrofit responses for the main screen's withdrawal requests and turns them into UI and
 * shared state. On a successful list response, the code filters out the pending transactions,
 * posts their count on the default EventBus, stores the count in shared preferences, and shows or
 * hides the pending badge. Indices 0 and 1 show a short toast on error or failure; other indices
 * stay silent then. State lives in the activity's two lists, which are cleared and refilled on
 * each list response.
 */
package app.callbacks;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.wd.games.MainActivity;
import com.wd.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.wd.games.model.JoshPendingTransactionCount;
import com.wd.games.model.JoshWithdrawalTransactionsResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import app.events.BusEvent;
import app.log.AppLogger;
import app.network.ApiResponseCallback;
import app.storage.prefs.SharedPrefsManager;

/**
 * The index picks the handling. Index 0 (the pending count) and index 1 trigger
 * fetchWithdrawRequests, and any other index rebuilds the withdrawal lists and badge.
 */
public final class MainActivityResponseCallback extends ApiResponseCallback {
    private final int index;
    private final MainActivity activity;

    public MainActivityResponseCallback(MainActivity activity, MainActivity networkInteractionListener, int index) {
        // The base class gets the activity as its listener and a fixed 0; this class keeps its own
        // index for its switches.
        super(networkInteractionListener, 0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onSuccessResponse(Response response) {
        switch (index) {
            case 0:
                if (response.isSuccessful()) {
                    JoshPendingTransactionCount transactionCount = (JoshPendingTransactionCount) response.body();
                    // The list gives the badge and the lobby its pending count.
                    activity.fetchWithdrawRequests();
                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    activity.fetchWithdrawRequests();
                    break;
                }
                break;
            default:
                if (response.isSuccessful()) {
                    // Both lists are cleared first, so each response replaces the previous full
                    // list and pending subset instead of appending to them.
                    activity.placeholderItems.clear();
                    ArrayList<JoshAllWithdrawalTransactionsResponseData> placeholderItems3 = activity.placeholderItems2;
                    placeholderItems3.clear();
                    JoshWithdrawalTransactionsResponseData withdrawalData = (JoshWithdrawalTransactionsResponseData) response.body();
                    ArrayList<JoshAllWithdrawalTransactionsResponseData> placeholderItems = activity.placeholderItems;
                    // The full server list is copied into placeholderItems, and the loop below
                    // scans it for the pending subset.
                    placeholderItems.addAll(withdrawalData.getmWithdrawalTxns());
                    for (int i = 0; i < placeholderItems.size(); i++) {
                        // A transaction counts as pending when its status reads PENDING in any
                        // letter case. For example, statuses PENDING, SUCCESS and pending put two
                        // entries into placeholderItems2.
                        if (placeholderItems.get(i).getmTxnStatus().equalsIgnoreCase("PENDING")) {
                            placeholderItems3.add(placeholderItems.get(i));
                        }
                    }
                    AppLogger.logDebug("Pusher", "Response");
                    EventBus instance = EventBus.getDefault();
                    int pendingWithdrawRequestCount = placeholderItems3.size();
                    BusEvent event = new BusEvent();
                    event.action = "UPDATE_WITHDRAW_PENDING_REQUEST_COUNT";
                    // The event carries the pending count under action
                    // UPDATE_WITHDRAW_PENDING_REQUEST_COUNT.
                    event.source = "com.wd.games.MainActivity";
                    // The count is the size of the pending subset, so in the example above
                    // listeners receive 2.
                    event.count = pendingWithdrawRequestCount;
                    instance.post(event);
                    int currentWithdrawPendingTxnsCount = placeholderItems3.size();
                    int withdrawDotFlag;
                    Context context = activity.activityContext;
                    // getInstance is called with the context before the static putInt, which
                    // stores the same count under current_withdraw_pending_txns_count.
                    SharedPrefsManager.getInstance(context);
                    SharedPrefsManager.putInt(currentWithdrawPendingTxnsCount, "current_withdraw_pending_txns_count");
                    withdrawDotFlag = placeholderItems3.size();
                    // A count of 0 hides the badge layout; any other count shows it, with the
                    // count as text, so 2 displays "2".
                    if (withdrawDotFlag == 0) {
                        activity.pendingWithdrawLayout.setVisibility(View.GONE);
                    } else {
                        activity.pendingWithdrawLayout.setVisibility(View.VISIBLE);
                        activity.withdrawMsgText.setText(String.valueOf(withdrawDotFlag));
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public final void onErrorResponse(Response response) {
        // Only indices 0 and 1 notify the user; any other index ends without feedback.
        switch (index) {
            case 0:
                Toast.makeText(activity.activityContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity.activityContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (index) {
            case 0:
                Toast.makeText(activity.activityContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity.activityContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
