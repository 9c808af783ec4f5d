/*
 * Turns an incoming deep link into an in-app destination and then closes itself. The last path
 * segment of the Intent's Uri picks the route. "poker" and "glpoker" reopen the lobby with that
 * value as an extra, "classic" and "ninja" become ludo call-to-actions with that mode, and any
 * other segment is passed to DeepLinkRouter as the action name. onCreate and onNewIntent both run
 * the same handler, which always finishes the activity.
 */
package com.wd.games;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.wd.games.model.AIOBannersResponse;
import com.wd.games.util.AIOApplication;

import app.storage.prefs.DeepLinkRouter;

public class IntentForwardActivity extends AppCompatActivity {
    public static String TAG = IntentForwardActivity.class.getName();


    public final void handleDeepLink() {
        Uri data = getIntent().getData();
        // Routing happens only for a Uri with a path segment while the user is logged in;
        // otherwise the activity just finishes. Matching ignores case, so "/POKER" routes the same
        // as "/poker".
        if (data != null && data.getLastPathSegment() != null && AIOApplication.isUserLoggedIn(this)) {
            if (data.getLastPathSegment().equalsIgnoreCase("poker")) {
                Intent intent = new Intent(IntentForwardActivity.this, WDLobbyActivity.class);
                intent.putExtra("lobby_navigate_to_poker", "poker");
                // These flags bring an existing lobby to the front and clear the activities above
                // it, and with no animation the pass through this screen is not visible.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else if (data.getLastPathSegment().equalsIgnoreCase("glpoker")) {
                Intent intent = new Intent(IntentForwardActivity.this, WDLobbyActivity.class);
                intent.putExtra("lobby_navigate_to_poker", "glpoker");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } else {
                AIOBannersResponse.AIOCallTOAction cellToAction;
                if (data.getLastPathSegment().equalsIgnoreCase("classic")) {
                    cellToAction = new AIOBannersResponse.AIOCallTOAction("ludo", null, "classic");
                } else if (data.getLastPathSegment().equalsIgnoreCase("ninja")) {
                    cellToAction = new AIOBannersResponse.AIOCallTOAction("ludo", null, "ninja");
                } else {
                    // For example, "/wallet" gives a call-to-action named wallet with no extra
                    // value.
                    cellToAction = new AIOBannersResponse.AIOCallTOAction(data.getLastPathSegment(), null, null);
                }
                AIOBannersResponse banner = new AIOBannersResponse(null, cellToAction);
                DeepLinkRouter.navigate(TAG, banner, IntentForwardActivity.this);
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleDeepLink();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes handleDeepLink read the new Uri instead of the one that first started
        // the activity.
        setIntent(intent);
        handleDeepLink();
    }
}
