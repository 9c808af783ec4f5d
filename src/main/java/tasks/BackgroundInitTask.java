package tasks;

import android.view.View;

import androidx.core.text.HtmlCompat;

import com.pusher.client.channel.Channel;
import com.wd.games.DepositActivityNew;
import com.wd.games.GLPokerGameWebviewActivity;
import com.wd.games.MainActivity;
import com.wd.games.PokerGameWebviewActivity;
import com.wd.games.PotraitGameWebviewActivity;
import com.wd.games.SplashScreenActivity;
import com.wd.games.TournamentDetailActivity;
import com.wd.games.UsesAndTerms;
import com.wd.games.fragment.MyMatchesFragment;
import com.wd.games.fragment.MyMatchesGameHistoryFragment;
import com.wd.games.fragment.WalletFragment1;
import com.wd.games.util.AIOApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.betby.GameWebFragment;
import app.betby.GameWebFragment2;
import app.betby.HomeFragment;
import app.callbacks.ApiCallback;
import app.callbacks.StringIds;
import app.callbacks.StringResources;
import app.log.AppLogger;

/**
 * One Runnable for the deferred work of many screens; kind picks the work and the type target is
 * cast to, so a kind must be paired with its screen.
 * 7 DepositActivityNew: the second back press window ends.
 * 8 GLPokerGameWebviewActivity, 12 PotraitGameWebviewActivity: the page asked to reload the game.
 * 10 MainActivity (on resume), 11 PokerGameWebviewActivity (on create): listen on the user's
 * Pusher channel "user-&lt;id&gt;", which onPause/onDestroy unsubscribe.
 * 13 SplashScreenActivity: the device fingerprint activation check.
 * 14 TournamentDetailActivity: the winnings list replaces its shimmer.
 * 15 UsesAndTerms: the sportsbook rules page.
 * 16-21: a lobby page's first load when its tab becomes visible (GameWebFragment 16, HomeFragment
 * 17, MyMatchesFragment 18, MyMatchesGameHistoryFragment 19, WalletFragment1 20,
 * GameWebFragment2 21).
 */
public final class BackgroundInitTask implements Runnable {
    public final Object target;
    public final int kind;

    public BackgroundInitTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * A message on the user's channel carries a text for the user and a reply id; the text is
     * shown and its receipt acknowledged, which then refreshes the withdrawal list and badge.
     */
    public static void subscribeUserChannel(MainActivity activity) {
        String channelName = "user-" + AIOApplication.getUserId(activity.activityContext);
        // Subscribing twice to one channel throws, so a channel still held is reused.
        if (activity.pusherClient.getChannel(channelName) != null) {
            return;
        }
        Channel channel = activity.pusherClient.subscribe(channelName);
        channel.bind("notification", event -> activity.runOnUiThread(() -> {
            AppLogger.logInfo("Pusher", event.getData());
            try {
                JSONObject data = new JSONObject(event.getData());
                String message = data.optString("message");
                if (!message.isEmpty()) {
                    MainActivity.showCustomToast(activity, message);
                }
                MainActivity.sendReadReceipt(activity, data.optString("reply_id"));
            } catch (JSONException e) {
                AppLogger.logError("Pusher", e.toString());
            }
        }));
    }

    /**
     * Reads a raw HTML resource into the terms page.
     */
    public static void showRawPage(UsesAndTerms activity, int rawId, String title) {
        activity.titleText.setText(title);
        activity.termsText.setVisibility(View.VISIBLE);
        InputStream inputStream = activity.getResources().openRawResource(rawId);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        activity.termsText.setText(HtmlCompat.fromHtml(byteArrayOutputStream.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The back button, hidden while the page was waited for, comes back with it.
        activity.navigateBackButton.setVisibility(View.VISIBLE);
        activity.dismissProgress();
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                ((DepositActivityNew) target).setBackPressedOnce(false);
                break;
            case 8: {
                GLPokerGameWebviewActivity activity = (GLPokerGameWebviewActivity) target;
                activity.pageLoaded = false;
                activity.setupWebView();
                break;
            }
            case 10:
                subscribeUserChannel((MainActivity) target);
                break;
            case 11: {
                PokerGameWebviewActivity activity = (PokerGameWebviewActivity) target;
                // The poker screen keeps the shell's connection as its session; onDestroy
                // unsubscribes the user's channel on it.
                activity.userSession = activity.pusherClient;
                subscribeUserChannel(activity);
                break;
            }
            case 12: {
                PotraitGameWebviewActivity activity = (PotraitGameWebviewActivity) target;
                activity.isReady = false;
                activity.loadGame(false);
                break;
            }
            case 13: {
                // Runs off the main thread; without a network the splash stages show the error.
                SplashScreenActivity activity = (SplashScreenActivity) target;
                if (AIOApplication.isNetworkAvailable(activity)) {
                    activity.checkFingerprintActivation(activity);
                }
                break;
            }
            case 14: {
                TournamentDetailActivity activity = (TournamentDetailActivity) target;
                activity.winningsShimmer.setVisibility(View.GONE);
                activity.winningsRecycler.setVisibility(View.VISIBLE);
                break;
            }
            case 15:
                showRawPage((UsesAndTerms) target, StringIds.sportsbookrules, "Sportsbook Rules");
                break;
            case 16: {
                GameWebFragment fragment = (GameWebFragment) target;
                AIOApplication.requestRwitcGameUrl(fragment.context.getResources().getString(StringResources.aoi_server_api_key),
                        AIOApplication.getLoginAuthToken(fragment.context), fragment.gameScheme, fragment.brand)
                        .enqueue(new ApiCallback(fragment, fragment.context, 13));
                break;
            }
            case 17:
                HomeFragment.loadGamePages((HomeFragment) target);
                break;
            case 18:
                ((MyMatchesFragment) target).resetState();
                break;
            case 19: {
                MyMatchesGameHistoryFragment fragment = (MyMatchesGameHistoryFragment) target;
                if (!fragment.loading) {
                    fragment.items.clear();
                    fragment.loadGameHistory(0);
                }
                break;
            }
            case 20: {
                WalletFragment1 fragment = (WalletFragment1) target;
                fragment.loadWalletBalance();
                fragment.loadSpecialCoupon();
                break;
            }
            case 21:
                ((GameWebFragment2) target).loadGameDetails();
                break;
            default:
                break;
        }
    }
}
