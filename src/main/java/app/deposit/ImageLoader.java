package app.deposit;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;

import app.callbacks.Drawables;

import java.util.HashMap;
import java.util.Map;

/**
 * Glide loads for the app's images, each name with its own placeholder: team one and team two
 * logos, and player pictures in the pink (own or selected team) or teal (other team) style.
 * Also the sign-up tracking event and a few small helpers the screens share.
 */
public final class ImageLoader {

    // Loads url into imageView, with placeholderRes shown until it arrives or if it fails.
    private static void load(Context context, ImageView imageView, String url, int placeholderRes) {
        if (!isContextValid(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (!isContextValid(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    // Team logos: the first team of a match gets default_team01, the second default_team02.
    public static void loadTeamOneIcon(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.default_team01);
    }

    public static void loadTeamTwoIcon(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.default_team02);
    }

    public static void loadFirstTeamLogo(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.default_team01);
    }

    public static void loadSecondTeamLogo(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.default_team02);
    }

    public static void loadImageOne(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.default_team01);
    }

    public static void loadImageTwo(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.default_team02);
    }

    public static void loadTeamIcon(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.default_team01);
    }

    public static void loadOpponentIcon(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.default_team02);
    }

    // Player pictures: own or selected team in pink, the other team in teal.
    public static void loadOwnTeamPlayerIcon(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.pink_vector_icon);
    }

    public static void loadOtherTeamPlayerIcon(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.teal_vector_icon);
    }

    public static void loadTeamPlayerImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.pink_vector_icon);
    }

    public static void loadOtherPlayerImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.teal_vector_icon);
    }

    public static void loadSelectedTeamIcon(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.pink_vector_icon);
    }

    public static void loadOtherTeamIcon(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.teal_vector_icon);
    }

    public static void loadPlaceholderImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url, Drawables.player_default_icon);
    }

    // Scoreboard batting rows: page 0 (the first batting side) in pink, the other page in teal.
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int page) {
        load(context, imageView, url, page == 0 ? Drawables.pink_vector_icon : Drawables.teal_vector_icon);
    }

    // Scoreboard bowling rows: mode 2 (bowlers of page 1) in pink, mode 1 in teal, so each side
    // keeps one colour on both pages.
    public static void loadImageWithMode(Context context, ImageView imageView, String url, int mode) {
        load(context, imageView, url, mode == 2 ? Drawables.pink_vector_icon : Drawables.teal_vector_icon);
    }

    // A context that Glide may load into: not a finishing or destroyed activity.
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return isActivityValid((Activity) context);
        }
        return true;
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    // Sets up the image loader once the user is signed in.
    public static void initialize(Context context) {
        Glide.get(context);
    }

    // Reports a new account to AppsFlyer as a completed registration.
    public static void trackRegistration(Object userId, Context context, String phoneNumber, String userName, String name) {
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.CUSTOMER_USER_ID, String.valueOf(userId));
        values.put(AFInAppEventParameterName.REGISTRATION_METHOD, "phone");
        values.put("phone_number", phoneNumber);
        values.put("user_name", userName);
        values.put("name", name);
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, values);
    }

    // The failed result a task's continuation resumes with.
    public static Object failureOf(Throwable throwable) {
        return kotlin.ResultKt.createFailure(throwable);
    }
}
