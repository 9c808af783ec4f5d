/*
 * A delegate that takes on one of several unrelated roles, chosen by the object passed to its
 * constructor and by the int kind that each constructor records. Built around a Bundle, it reads
 * notification parameters, with the "gcm.n." to "gcm.notification." key fallback and localized
 * string lookup. Built around a z5_2 writer, it writes typed fields by forwarding each one to the
 * writer. Built around an EnumMap, it holds consent sources and encodes them in toString. It also
 * serves as a Retrofit callback for several game activities, an analytics session starter and a
 * set of UI listeners. Methods that do not switch on kind cast target straight to the type they
 * need, so calling one on an instance built around another type throws a ClassCastException.
 */
package app.delegate;

import android.app.ActivityManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.i8_2;
import com.google.android.gms.internal.firebase_auth_api.m9_2;
import com.google.android.gms.internal.firebase_auth_api.n8_2;
import com.google.android.gms.internal.firebase_auth_api.o8_2;
import com.google.android.gms.internal.firebase_auth_api.ta_2;
import com.google.android.gms.internal.firebase_auth_api.v8_2;
import com.google.android.gms.internal.firebase_auth_api.v9_2;
import com.google.android.gms.internal.firebase_auth_api.w8_2;
import com.google.android.gms.internal.measurement.i6_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.n5_2;
import com.google.android.gms.internal.measurement.w5_2;
import com.google.android.gms.internal.measurement.z5_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.play.core.review.ReviewInfo;
import com.wd.games.AIOWebviewActivity;
import com.wd.games.AddCashActivity2;
import com.wd.games.CallbreakActivity;
import com.wd.games.CouponsActivity;
import com.wd.games.FantasyCricketScoreboardActivity;
import com.wd.games.GamesLobbyActivity;
import com.wd.games.LudoActivity;
import com.wd.games.model.AIOApplyCouponResponse;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.OffersResponseData;
import com.wd.games.util.AIOApplication;

import app.callbacks.ColorIds;
import app.callbacks.StringResources;
import app.ui2.ContestPagerAdapter;
import app.cynenex.e3_2;
import app.cynenex.h1_2;
import app.cynenex.t1_2;
import logging.ErrorLogger;
import app.delegate.k_2;
import text.font.ErrorResponseParser;
import app.text.StringUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Multi-purpose callback and delegate; {@link #kind} selects which behaviour a method uses
 * and what {@link #target} holds.
 */
public final class TaggedDelegate implements com.google.android.gms.internal.firebase_auth_api.u0_2, v9_2, n7.n_2,
        v8.a_2, f9.g_2, m9.a_2, OnCompleteListener, Callback, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in b, l, o, onFailure, onResponse and toString. The constructors set it
     * to 4 for a v9_2 delegate, 9 for a writer, 10 for an EnumMap, 13 for a toggle group, 16 for
     * an overlay and 21 for a Bundle; the two-argument constructor takes any value. It is public
     * and not final, so changing it after construction changes which branch later calls take.
     */
    public int kind;
    /**
     * Set once by a constructor; its runtime type must match whatever the called method casts it
     * to.
     */
    public final Object target;

    /**
     * With kind 4, both b and l fall through to their default branch, which forwards the call
     * unchanged to this delegate.
     */
    public TaggedDelegate(v9_2 delegate) {
        kind = 4;
        target = delegate;
    }

    /**
     * Reads the bundle directly rather than through getString, so it checks both key forms itself;
     * only the exact string "1" counts, so "true" is not treated as a notification here, unlike in
     * getBoolean.
     */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /** Strips the "gcm.n." prefix for log output. */
    public static String displayKey(String key) {
        // Six is the length of "gcm.n.", so "gcm.n.title" becomes "title"; keys in the long
        // "gcm.notification." form are returned unchanged.
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * Marks the H entry when v().C accepts the given time and then calls y().J(). It records the
     * time in L and starts a session whenever H reports set, whether this call or an earlier one
     * marked it.
     */
    public final void onAppStateChanged(boolean resumed, long timeMillis) {
        ((e3_2) target).x();
        ((e3_2) target).I();
        // When this check passes, H is set first, so the test at the end of the method starts a
        // session in the same call.
        if (((e3_2) target).v().C(timeMillis)) {
            ((e3_2) target).v().H.a(true);
            ((e3_2) target).y().J();
        }
        ((e3_2) target).v().L.b(timeMillis);
        // startSession clears H again, so a later call does not start a second session unless C
        // sets it anew.
        if (((e3_2) target).v().H.b()) {
            startSession(timeMillis);
        }
    }

    /**
     * Uses the wall clock rather than a passed time, and starts a session immediately only when
     * the process is in the foreground. Otherwise H stays marked, and onAppStateChanged checks
     * that same entry before starting one.
     */
    public final void checkForegroundOnStart() {
        ((e3_2) target).x();
        i8.v0_2 preferences = ((e3_2) target).v();
        ((t7.b_2) ((e3_2) target).b()).getClass();
        if (preferences.C(System.currentTimeMillis())) {
            ((e3_2) target).v().H.a(true);
            // getMyMemoryState fills the supplied info object for the calling process; a fresh
            // object is needed because the call writes into its argument.
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 == IMPORTANCE_FOREGROUND
            if (runningAppProcessInfo.importance == 100) {
                ((e3_2) target).c().I.d("Detected application was in foreground");
                ((t7.b_2) ((e3_2) target).b()).getClass();
                // A second clock read, so the session time can be slightly later than the time
                // checked above.
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Emits only a tag with wire type 3 (start group); the matching end tag comes from
     * writeEndGroup with the same field number.
     */
    public final void writeStartGroup(int fieldNumber) {
        ((z5_2) target).v(fieldNumber, 3);
    }

    /**
     * Shares writer.d with writeSFixed32, because the signed and unsigned 32-bit fixed encodings
     * produce the same bits.
     */
    public final void writeFixed32(int fieldNumber, int value) {
        ((z5_2) target).d(fieldNumber, value);
    }

    /**
     * Shares writer.q with writeUInt64; a plain int64 is written as an unsigned varint, so
     * negative values take the full ten bytes in the protocol buffer varint format.
     */
    public final void writeInt64(int fieldNumber, long value) {
        ((z5_2) target).q(fieldNumber, value);
    }

    /**
     * Writes a length-delimited field: a tag with wire type 2, then the size that the message
     * reports for the schema, then the body. The schema writes the body through writer.d, which
     * the z5_2 constructor points back at this delegate, so nested fields return to these methods.
     */
    public final void writeMessage(int fieldNumber, i7_2 schema, Object message) {
        z5_2 writer = (z5_2) target;
        z6_2 messageLite = (z6_2) message;
        writer.v(fieldNumber, 2);
        // The length must be written before the body, because readers use it to know where the
        // embedded message ends.
        writer.u(((n5_2) messageLite).a(schema));
        schema.c(messageLite, writer.d);
    }

    /**
     * Does nothing unless h1_2.j() returns true. Otherwise it records the time, sets the "_sid"
     * user property, stores the id in M and clears H. It then logs an "_s" event and, when a
     * referrer is stored in R, an "_ssr" event carrying it as "_ffr".
     */
    public final void startSession(long timeMillis) {
        ((e3_2) target).x();
        if (!((h1_2) ((e3_2) target).b).j()) {
            return;
        }
        ((e3_2) target).v().L.b(timeMillis);
        ((t7.b_2) ((e3_2) target).b()).getClass();
        // The elapsed-realtime value is used only for the log line; the session id comes from the
        // passed wall-clock time.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        i8.k0_2 logger = ((e3_2) target).c();
        Long elapsed = elapsedRealtime;
        logger.I.c(elapsed, "Session started, time");
        // Integer division truncates milliseconds to whole seconds; for example, 123456 ms gives
        // session id 123.
        Long sessionId = timeMillis / 1000L;
        ((e3_2) target).A().S("auto", "_sid", sessionId, timeMillis);
        i8.v0_2 preferences = ((e3_2) target).v();
        long longValue = sessionId;
        preferences.M.b(longValue);
        ((e3_2) target).v().H.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        ((e3_2) target).A().H(timeMillis, bundle, "auto", "_s");
        String referrer = ((e3_2) target).v().R.c();
        // An empty or null stored referrer skips the "_ssr" event entirely.
        if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrer);
            ((e3_2) target).A().H(timeMillis, referrerBundle, "auto", "_ssr");
        }
    }

    /**
     * Shares writer.p with writeEnum, so an enum is written exactly like an int32 of its number.
     */
    public final void writeInt32(int fieldNumber, int value) {
        ((z5_2) target).p(fieldNumber, value);
    }

    /**
     * Shares writer.e with writeSFixed64; both write the same eight bytes for a given long.
     */
    public final void writeFixed64(int fieldNumber, long value) {
        ((z5_2) target).e(fieldNumber, value);
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        ((z5_2) target).d(fieldNumber, value);
    }

    /** ZigZag-encodes the value before writing it. */
    public final void writeSInt64(int fieldNumber, long value) {
        ((z5_2) target).q(fieldNumber, value >> 63 ^ value << 1);
    }

    /** ZigZag-encodes the value before writing it. */
    public final void writeSInt32(int fieldNumber, int value) {
        ((z5_2) target).y(fieldNumber, value >> 31 ^ value << 1);
    }

    /**
     * Same call as writeInt64; at the byte level an unsigned 64-bit value is indistinguishable
     * from a signed one.
     */
    public final void writeUInt64(int fieldNumber, long value) {
        ((z5_2) target).q(fieldNumber, value);
    }

    /**
     * Goes through writer.y, the same call writeSInt32 uses after ZigZag encoding; for example, -1
     * encodes to 1 and 1 encodes to 2.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        ((z5_2) target).y(fieldNumber, value);
    }

    /**
     * A failed task leaves reviewInfo unchanged, so the activity keeps whatever value it had
     * before.
     */
    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            ((AIOWebviewActivity) target).reviewInfo = (ReviewInfo) task.getResult();
        }
    }

    @Override
    public final void b(String message) {
        // Kind 3 turns the message into a Status through yf.d0_2.q0 and reports it to the v8_2
        // held in the b field of the y6.l_2 target; every other kind forwards the raw message to a
        // v9_2 target.
        switch (kind) {
            case 3:
                {
                    Status status = yf.d0_2.q0(message);
                    ((v8_2) ((y6.l_2) target).b).b(status);
                    return;
                }
            default:
                ((v9_2) target).b(message);
                return;
        }
    }

    /**
     * Returns the same collapsed padding as f, so both padding queries agree.
     */
    @Override
    public final int c() {
        return ((ExtendedFloatingActionButton) target).getCollapsedPadding();
    }

    /**
     * Boolean.parseBoolean ignores case, so "1", "true" and "TRUE" all give true. A missing key
     * gives null, which parseBoolean treats as false.
     */
    public final boolean getBoolean(String key) {
        String value = getString(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * Returns null both for an absent or empty value and for one that does not parse. For example,
     * "12a" logs a warning and returns null, so callers cannot tell the two cases apart.
     */
    public final Integer getInteger(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + displayKey(key) + "(" + value + ") into an int");
                return null;
            }
        }
        return null;
    }

    @Override
    public final int f() {
        return ((ExtendedFloatingActionButton) target).getCollapsedPadding();
    }

    /**
     * Detaches the pager adapter first, then selects the first tab and requests fresh scoreboard
     * data.
     */
    @Override
    public final void onRefresh() {
        ((FantasyCricketScoreboardActivity) target).teamScoreboardPager.setAdapter(null);
        ((FantasyCricketScoreboardActivity) target).selectTab(0);
        ((FantasyCricketScoreboardActivity) target).loadScoreboardApiCall();
    }

    /**
     * Height and width both come from the collapsed size, so getLayoutParams always yields a
     * square.
     */
    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) target).getCollapsedSize();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(getWidth(), getHeight());
    }

    @Override
    public final int getWidth() {
        return ((ExtendedFloatingActionButton) target).getCollapsedSize();
    }

    /**
     * Returns null for an absent, empty or malformed value; the warning speaks of a default
     * because callers treat null as absent.
     */
    public final JSONArray getJSONArray(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + displayKey(key) + ": " + value + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the plain value for the key, or else the string resource named by its
     * "_loc_key" entry, formatted with the "_loc_args" entry when present.
     */
    public final String getLocalizedString(Resources resources, String packageName, String key) {
        // For example, for "gcm.n.title" with no plain value, it reads "gcm.n.title_loc_key" as a
        // string resource name and "gcm.n.title_loc_args" as format arguments. It returns null
        // when the name is missing, the resource does not exist or formatting fails.
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // The suffix is appended to the key as given, and getString then also tries the
        // "gcm.notification." form of the suffixed key.
        String locKey = getString(key.concat("_loc_key"));
        boolean empty = TextUtils.isEmpty(locKey);
        String localized = null;
        if (!empty) {
            int identifier = resources.getIdentifier(locKey, "string", packageName);
            // getIdentifier returns 0 when no string resource has that name in the given package.
            if (identifier == 0) {
                Log.w("NotificationParams",
                        displayKey(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            } else {
                // Each array element is converted with optString, so a JSON array ["5", 3] becomes
                // {"5", "3"}. A malformed array gives null, and the resource is then read without
                // formatting.
                JSONArray array = getJSONArray(key.concat("_loc_args"));
                String[] args;
                if (array == null) {
                    args = null;
                } else {
                    int length = array.length();
                    args = new String[length];
                    for (int i = 0; i < length; i++) {
                        args[i] = array.optString(i);
                    }
                }
                if (args == null) {
                    localized = resources.getString(identifier);
                } else {
                    try {
                        // The String[] fills the varargs parameter directly, so element i becomes
                        // format argument i+1.
                        localized = resources.getString(identifier, args);
                    } catch (MissingFormatArgumentException e) {
                        Log.w("NotificationParams",
                                "Missing format argument for " + displayKey(key) + ": " + Arrays.toString(args)
                                + " Default value will be used.", e);
                    }
                }
            }
        }
        return localized;
    }

    /** Looks the key up, falling back to its "gcm.notification." form. */
    public final String getString(String key) {
        // Requires a Bundle target, as built by the Bundle constructor with kind 21.
        BaseBundle bundle = (Bundle) target;
        // The long form is tried only when the short key is absent. If neither form exists, the
        // original key is read and null is returned.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String altKey;
            if (!key.startsWith("gcm.n.")) {
                altKey = key;
            } else {
                // For example, "gcm.n.body" becomes "gcm.notification.body".
                altKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (((Bundle) target).containsKey(altKey)) {
                key = altKey;
            }
        }
        return bundle.getString(key);
    }

    @Override
    public final void l(m9_2 credential) {
        // For kind 3 this method does not return normally. Other kinds cast the credential to ta_2
        // and pass it to the v9_2 target.
        switch (kind) {
            case 3:
                StringUtils.fail(credential);
                throw null;
            default:
                {
                    ta_2 authCredential = (ta_2) credential;
                    ((v9_2) target).l(authCredential);
                    return;
                }
        }
    }

    @Override
    public final void m(Typeface typeface) {
        h9.b_2 textHelper = (h9.b_2) target;
        // i(false) runs only when the target's m reports true for the new typeface.
        if (textHelper.m(typeface)) {
            textHelper.i(false);
        }
    }

    /** Copies the bundle, keeping only "google.c.a." keys and "from". */
    public final Bundle copyAnalyticsParams() {
        // The removals act on the copy while the loop walks the original's key set, so the set
        // being iterated is never modified. For example, keys "from", "google.c.a.c_id" and
        // "gcm.n.title" leave the first two.
        Bundle bundle = new Bundle((Bundle) target);
        for (String key : ((Bundle) target).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    @Override
    public final void o(k_2 client, Object completionSource) {
        // Kind 5 and any unlisted kind both call i8_2; kind 6 calls n8_2 and kind 7 calls o8_2.
        // Each casts the client to w8_2 and the source to n8.g_2.
        switch (kind) {
            case 5:
                ((i8_2) target).j((w8_2) client, (n8.g_2) completionSource);
                return;
            case 6:
                ((n8_2) target).j((w8_2) client, (n8.g_2) completionSource);
                return;
            case 7:
                ((o8_2) target).j((w8_2) client, (n8.g_2) completionSource);
                return;
            default:
                ((i8_2) target).j((w8_2) client, (n8.g_2) completionSource);
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Kinds 24, 25, 26 and 28 each map to one activity. Any other kind treats target as a
        // LudoActivity, so a callback built with an unlisted kind must wrap one.
        switch (kind) {
            case 24:
                {
                    AddCashActivity2 addCash = (AddCashActivity2) target;
                    AddCashActivity2 activity = addCash.activity;
                    // The progress indicator is dismissed before the invalid-coupon state is
                    // shown, so a network failure never leaves it spinning.
                    addCash.dismissProgress();
                    AddCashActivity2.showInvalidCoupon((AddCashActivity2) target);
                    return;
                }
            case 25:
                {
                    CallbreakActivity rummyActivity = (CallbreakActivity) target;
                    // Clearing isLoading lets the activity start another lobby request after this
                    // failure.
                    rummyActivity.isLoading = false;
                    rummyActivity.techIssueLayout.setVisibility(View.VISIBLE);
                    // Replaces the cached lobby cards with an empty list, so no cards from an
                    // earlier load remain after the failure.
                    AIOApplication.cacheLobbyCards(new ArrayList<>());
                    ((CallbreakActivity) target).rummyShimmer.setVisibility(View.GONE);
                    int defaultCode = CallbreakActivity.defaultCode;
                    ErrorLogger.logFailure(th, new StringBuilder("getLobbyCardListApiCall UnSuccessfull - "),
                            "com.wd.games.CallbreakActivity");
                    return;
                }
            case 26:
                {
                    CouponsActivity couponsActivity = ((CouponsActivity) target).self;
                    AIOApplication.dismissProgressDialog();
                    CouponsActivity.showInvalidCoupon((CouponsActivity) target);
                    return;
                }
            case 28:
                {
                    GamesLobbyActivity lobbyActivity = (GamesLobbyActivity) target;
                    int defaultTabIndex = GamesLobbyActivity.DEFAULT_TAB_INDEX;
                    // A failed banner call shows the same error state as an unsuccessful response
                    // that has no server message.
                    lobbyActivity.showBannerError();
                    return;
                }
            default:
                {
                    LudoActivity ludoActivity = (LudoActivity) target;
                    int defaultIndex = LudoActivity.defaultIndex;
                    ludoActivity.showBannerError();
                    return;
                }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Each case mirrors its onFailure counterpart but distinguishes a successful response from
        // an HTTP error whose body ErrorResponseParser may decode.
        switch (kind) {
            case 24:
                {
                    AddCashActivity2 addCash = (AddCashActivity2) target;
                    AddCashActivity2 activity = addCash.activity;
                    // Dismissed before any branch, so every outcome of the coupon call hides the
                    // progress indicator.
                    addCash.dismissProgress();
                    if (response.isSuccessful()) {
                        int defaultState = AddCashActivity2.DEFAULT_STATE;
                        Log.d("com.wd.games.AddCashActivity2",
                                "getAllPromotionsApiCall Success - "
                                + String.valueOf(response.body()));
                        ((AddCashActivity2) target).appliedCoupon = (AIOApplyCouponResponse) response.body();
                        ((AddCashActivity2) target).getResources().getString(StringResources.coupon_applied);
                        AIOApplyCouponResponse couponResponse = ((AddCashActivity2) target).appliedCoupon;
                        // A null body and a coupon marked invalid both end in showInvalidCoupon.
                        if (couponResponse != null && couponResponse.isCoupinValid()) {
                            ((AddCashActivity2) target).appliedCoupon.winMessage();
                            AddCashActivity2 addCash2 = (AddCashActivity2) target;
                            addCash2.getClass();
                            addCash2.specialAppliedLayout.setVisibility(View.VISIBLE);
                            ((AddCashActivity2) target).couponAppliedGroup.setVisibility(View.VISIBLE);
                            ((AddCashActivity2) target).cashAmountText
                                    .setText(((AddCashActivity2) target).activity.getResources().getString(StringResources.rupee_sign) + " "
                                    + ((AddCashActivity2) target).appliedCoupon.getmCash());
                            ((AddCashActivity2) target).bonusAmountText
                                    .setText(((AddCashActivity2) target).activity.getResources().getString(StringResources.rupee_sign) + " "
                                    + ((AddCashActivity2) target).appliedCoupon.getmBonus());
                            AddCashActivity2 addCash3 = (AddCashActivity2) target;
                            addCash3.offerAppliedText.setText(addCash3.activity.getResources().getString(StringResources.offer_applied));
                            ((AddCashActivity2) target).couponAppliedText
                                    .setText(((AddCashActivity2) target).selectedOffer.getmOfferCode() + " applied successfully");
                            AddCashActivity2 addCash4 = (AddCashActivity2) target;
                            addCash4.couponAppliedText.setTextColor(addCash4.getResources().getColor(ColorIds.valid_green));
                        } else {
                            AddCashActivity2.showInvalidCoupon((AddCashActivity2) target);
                        }
                    } else {
                        // A decoded error body shows the offer-not-applied state in red. If the
                        // body cannot be decoded, the generic invalid-coupon handling runs
                        // instead.
                        AIOErrorResponse errorResponse = ErrorResponseParser.parse(response);
                        if (errorResponse != null) {
                            AddCashActivity2 addCash2 = (AddCashActivity2) target;
                            addCash2.getClass();
                            addCash2.specialAppliedLayout.setVisibility(View.VISIBLE);
                            AddCashActivity2 addCash3 = (AddCashActivity2) target;
                            addCash3.offerAppliedText.setText(addCash3.activity.getResources().getString(StringResources.offer_not_applied));
                            AddCashActivity2 addCash4 = (AddCashActivity2) target;
                            addCash4.couponAppliedText.setTextColor(addCash4.getResources().getColor(ColorIds.invalid_red));
                            String string = ((AddCashActivity2) target).getResources().getString(StringResources.invalid_coupon);
                            // The server message is appended only when it is non-null and
                            // non-empty; otherwise the plain invalid-coupon text is shown.
                            String message = errorResponse.getmMessage() != null && !errorResponse.getmMessage().equalsIgnoreCase("")
                                    ? ErrorLogger.withPrefix(string, " ").append(errorResponse.getmMessage()).toString() : string;
                            ((AddCashActivity2) target).couponAppliedText.setText(message);
                            OffersResponseData offersResponseData = ((AddCashActivity2) target).selectedOffer;
                        } else {
                            AddCashActivity2.showInvalidCoupon((AddCashActivity2) target);
                        }
                    }
                    return;
                }
            case 25:
                ((CallbreakActivity) target).isLoading = false;
                if (response.isSuccessful()) {
                    // A null body and an empty list are handled alike: the empty-tables label
                    // appears and the cache is emptied, while the recycler and tech-issue views
                    // are left as they were.
                    if (response.body() != null && ((List) response.body()).size() > 0) {
                        ((CallbreakActivity) target).rummyShimmer.setVisibility(View.GONE);
                        ((CallbreakActivity) target).hotDealsRecycler.setVisibility(View.VISIBLE);
                        ((CallbreakActivity) target).techIssueLayout.setVisibility(View.GONE);
                        // The cache is filled before refreshLobbyCards runs, which matters if the
                        // refresh reads the cached list.
                        AIOApplication.cacheLobbyCards((List) response.body());
                        ((CallbreakActivity) target).refreshLobbyCards();
                    } else {
                        ((CallbreakActivity) target).emptyTablesLabel.setVisibility(View.VISIBLE);
                        AIOApplication.cacheLobbyCards(new ArrayList<>());
                        ((CallbreakActivity) target).rummyShimmer.setVisibility(View.GONE);
                    }
                } else {
                    ((CallbreakActivity) target).techIssueLayout.setVisibility(View.VISIBLE);
                    AIOApplication.cacheLobbyCards(new ArrayList<>());
                    ((CallbreakActivity) target).rummyShimmer.setVisibility(View.GONE);
                }
                return;
            case 26:
                {
                    CouponsActivity couponsActivity = ((CouponsActivity) target).self;
                    AIOApplication.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        int defaultState = CouponsActivity.DEFAULT_TAB_INDEX;
                        Log.d("com.wd.games.CouponsActivity",
                                "getAllPromotionsApiCall Success - "
                                + String.valueOf(response.body()));
                        ((CouponsActivity) target).appliedCoupon = (AIOApplyCouponResponse) response.body();
                        String string = ((CouponsActivity) target).getResources().getString(StringResources.coupon_applied);
                        AIOApplyCouponResponse appliedCoupon = ((CouponsActivity) target).appliedCoupon;
                        if (appliedCoupon != null && appliedCoupon.isCoupinValid()) {
                            // The applied text and the win message are joined by withPrefix with
                            // ". " as the separator.
                            String message = ErrorLogger.withPrefix(string, ". ").append(((CouponsActivity) target).appliedCoupon.winMessage()).toString();
                            CouponsActivity couponsActivity2 = (CouponsActivity) target;
                            // applied is set to true only on a valid coupon, and an error body
                            // sets it to false. A null body or an invalid coupon leaves it as it
                            // was and defers to showInvalidCoupon.
                            couponsActivity2.applied = true;
                            couponsActivity2.invalidCodeView.setVisibility(View.VISIBLE);
                            CouponsActivity couponsActivity3 = (CouponsActivity) target;
                            couponsActivity3.invalidCodeView.setTextColor(couponsActivity3.getResources().getColor(ColorIds.valid_green));
                            ((CouponsActivity) target).invalidCodeView.setText(message);
                        } else {
                            CouponsActivity.showInvalidCoupon((CouponsActivity) target);
                        }
                    } else {
                        AIOErrorResponse errorResponse = ErrorResponseParser.parse(response);
                        if (errorResponse != null) {
                            CouponsActivity couponsActivity2 = (CouponsActivity) target;
                            couponsActivity2.applied = false;
                            couponsActivity2.invalidCodeView.setVisibility(View.VISIBLE);
                            CouponsActivity couponsActivity3 = (CouponsActivity) target;
                            couponsActivity3.invalidCodeView.setTextColor(couponsActivity3.getResources().getColor(ColorIds.invalid_red));
                            String string = ((CouponsActivity) target).getResources().getString(StringResources.invalid_coupon);
                            String message = errorResponse.getmMessage() != null && !errorResponse.getmMessage().equalsIgnoreCase("")
                                    ? ErrorLogger.withPrefix(string, " ").append(errorResponse.getmMessage()).toString() : string;
                            ((CouponsActivity) target).invalidCodeView.setText(message);
                        } else {
                            CouponsActivity.showInvalidCoupon((CouponsActivity) target);
                        }
                    }
                    return;
                }
            case 28:
                if (response.isSuccessful()) {
                    int defaultTabIndex = GamesLobbyActivity.DEFAULT_TAB_INDEX;
                    // Assumes a successful response carries a non-null list; the log line and the
                    // size check both dereference the body.
                    Log.d("com.wd.games.GamesLobbyActivity",
                            "getAllBannersForPageApiCall Success - " + ((List) response.body()).toString());
                    List list = (List) response.body();
                    GamesLobbyActivity lobbyActivity = (GamesLobbyActivity) target;
                    lobbyActivity.getClass();
                    if (list.size() > 0) {
                        // addAll appends, so cards from earlier loads stay in the list, while the
                        // new adapter is given only this response's list.
                        lobbyActivity.cards.addAll(list);
                        lobbyActivity.imagePager.setAdapter(new ContestPagerAdapter(lobbyActivity.getSupportFragmentManager(), list,
                                "com.wd.games.GamesLobbyActivity", StringUtils.concat(new StringBuilder(), lobbyActivity.gameName, " Lobby Banner")));
                        lobbyActivity.bannerShimmerLayout.setVisibility(View.GONE);
                        lobbyActivity.bannerErrorText.setVisibility(View.GONE);
                    } else {
                        // An empty list hides the shimmer and shows the empty-banners text in the
                        // error view instead of an adapter.
                        lobbyActivity.bannerShimmerLayout.setVisibility(View.GONE);
                        lobbyActivity.bannerErrorText.setVisibility(View.VISIBLE);
                        lobbyActivity.bannerErrorText.setText(lobbyActivity.activity.getResources().getString(StringResources.empty_banners));
                    }
                } else {
                    AIOErrorResponse errorResponse = ErrorResponseParser.parse(response);
                    if (errorResponse != null) {
                        // The server message is shown as a toast only when the error body decodes;
                        // the banner error is shown in either case.
                        AIOApplication.showLongToast(((GamesLobbyActivity) target).activity, errorResponse.getmMessage());
                    }
                    GamesLobbyActivity lobbyActivity = (GamesLobbyActivity) target;
                    int defaultTabIndex = GamesLobbyActivity.DEFAULT_TAB_INDEX;
                    lobbyActivity.showBannerError();
                }
                return;
            default:
                // Same flow as kind 28, but appends to tableList and uses the fixed label "Ludo
                // Lobby Banner".
                if (response.isSuccessful()) {
                    int defaultIndex = LudoActivity.defaultIndex;
                    Log.d("com.wd.games.LudoActivity",
                            "getAllBannersForPageApiCall Success - " + ((List) response.body()).toString());
                    List list = (List) response.body();
                    LudoActivity ludoActivity = (LudoActivity) target;
                    ludoActivity.getClass();
                    if (list.size() > 0) {
                        ludoActivity.tableList.addAll(list);
                        ludoActivity.imagePager.setAdapter(new ContestPagerAdapter(ludoActivity.getSupportFragmentManager(), list,
                                "com.wd.games.LudoActivity", "Ludo Lobby Banner"));
                        ludoActivity.bannerShimmer.setVisibility(View.GONE);
                        ludoActivity.bannerErrorText.setVisibility(View.GONE);
                    } else {
                        ludoActivity.bannerShimmer.setVisibility(View.GONE);
                        ludoActivity.bannerErrorText.setVisibility(View.VISIBLE);
                        ludoActivity.bannerErrorText.setText(ludoActivity.activity.getResources().getString(StringResources.empty_banners));
                    }
                } else {
                    AIOErrorResponse errorResponse = ErrorResponseParser.parse(response);
                    if (errorResponse != null) {
                        AIOApplication.showLongToast(((LudoActivity) target).activity, errorResponse.getmMessage());
                    }
                    LudoActivity ludoActivity = (LudoActivity) target;
                    int defaultIndex = LudoActivity.defaultIndex;
                    ludoActivity.showBannerError();
                }
                return;
        }
    }

    /**
     * Unlike the other writers, this takes the value before the field number. The raw IEEE bits
     * are written as fixed64; for example, 1.0 becomes 0x3FF0000000000000.
     */
    public final void writeDouble(double value, int fieldNumber) {
        z5_2 writer = (z5_2) target;
        writer.getClass();
        writer.e(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Also takes the value first; for example, 1.0f is written as the fixed32 bits 0x3F800000.
     */
    public final void writeFloat(float value, int fieldNumber) {
        z5_2 writer = (z5_2) target;
        writer.getClass();
        writer.d(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Wire type 4 closes the group that writeStartGroup opened; both calls must use the same field
     * number.
     */
    public final void writeEndGroup(int fieldNumber) {
        ((z5_2) target).v(fieldNumber, 4);
    }

    public final void writeEnum(int fieldNumber, int value) {
        ((z5_2) target).p(fieldNumber, value);
    }

    @Override
    public final String toString() {
        // Only kind 10, whose target is the consent EnumMap, gets the custom encoding; every other
        // kind uses Object.toString.
        switch (kind) {
            case 10:
                {
                    // The encoding always starts with "1", then appends one entry per t1_2
                    // constant in declaration order, so the position of each entry identifies its
                    // consent type.
                    StringBuilder builder = new StringBuilder("1");
                    for (t1_2 consentType : t1_2.values()) {
                        i8.h_2 source = (i8.h_2) ((EnumMap) target).get(consentType);
                        // A missing or null mapping is written as UNSET's value, so the encoded
                        // length does not depend on how many entries are set.
                        if (source == null) {
                            source = i8.h_2.UNSET;
                        }
                        builder.append(source.a);
                    }
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Same path as writeFixed64; signed and unsigned fixed 64-bit values have identical bytes.
     */
    public final void writeSFixed64(int fieldNumber, long value) {
        ((z5_2) target).e(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, w5_2 bytes) {
        z5_2 writer = (z5_2) target;
        // Wire type 2 marks the field as length-delimited; writer.g writes the bytes themselves.
        writer.v(fieldNumber, 2);
        writer.g(bytes);
    }

    /**
     * Unlike writeMessage, a group has no length prefix; it is framed by a start tag (wire type 3)
     * and an end tag (wire type 4), and the schema writes the body in between through writer.d.
     */
    public final void writeGroup(int fieldNumber, i7_2 schema, Object message) {
        z5_2 writer = (z5_2) target;
        z6_2 messageLite = (z6_2) message;
        writer.v(fieldNumber, 3);
        schema.c(messageLite, writer.d);
        writer.v(fieldNumber, 4);
    }

    public final void writeBool(int fieldNumber, boolean value) {
        z5_2 writer = (z5_2) target;
        // Wire type 0 is varint, and a value of 0 or 1 fits in a single byte.
        writer.v(fieldNumber, 0);
        writer.b((byte) (value ? 1 : 0));
    }

    /** Maps a numeric source code to its source; unknown codes leave it unset. */
    public final void setSourceFromCode(t1_2 consentType, int code) {
        // Codes map as follows: -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to
        // INITIALIZATION. For example, code 0 passes the -30, -20 and -10 tests and lands on API.
        // The result, UNSET included, is always stored and overwrites any earlier entry.
        i8.h_2 source = i8.h_2.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    source = i8.h_2.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        source = i8.h_2.INITIALIZATION;
                    }
                } else {
                    source = i8.h_2.API;
                }
            } else {
                source = i8.h_2.API;
            }
        } else {
            source = i8.h_2.TCF;
        }
        ((EnumMap) target).put(consentType, source);
    }

    /**
     * Overwrites any earlier source for the type. EnumMap accepts a null value, which toString
     * then encodes as UNSET.
     */
    public final void setSource(t1_2 consentType, i8.h_2 source) {
        ((EnumMap) target).put(consentType, source);
    }

    /**
     * The caller chooses kind and must pass a target of the type that the selected branches cast
     * to.
     */
    public TaggedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a writer delegate with kind 9 and rejects a null output.
     */
    public TaggedDelegate(z5_2 output) {
        kind = 9;
        Charset charset = i6_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        target = output;
        // Links the writer back to this delegate, so writeMessage and writeGroup can hand writer.d
        // to a schema and nested fields come back through these methods.
        output.d = this;
    }

    public TaggedDelegate() {
        // Starts with an empty map, so toString reports UNSET for every consent type until sources
        // are set.
        kind = 10;
        target = new EnumMap<>(t1_2.class);
    }

    public TaggedDelegate(EnumMap enumMap) {
        kind = 10;
        // Copies the entries into a new map, so later puts on either map do not affect the other.
        target = new EnumMap<>(t1_2.class);
        ((EnumMap) target).putAll(enumMap);
    }

    public TaggedDelegate(ViewGroup viewGroup) {
        kind = 16;
        // Keeps the group's overlay rather than the group itself.
        target = viewGroup.getOverlay();
    }

    public TaggedDelegate(Bundle bundle) {
        kind = 21;
        // Keeps a copy of the bundle, so keys the caller adds later are not seen; the copy is
        // shallow, so values are shared.
        target = new Bundle(bundle);
    }

    public TaggedDelegate(MaterialButtonToggleGroup materialButtonToggleGroup) {
        // Delegates to the two-argument constructor with kind 13.
        this(materialButtonToggleGroup, 13);
    }
}
