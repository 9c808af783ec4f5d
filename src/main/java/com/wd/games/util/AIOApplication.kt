/*
 * Serves as the app's process-wide hub: an Application subclass whose onCreate starts AppsFlyer
 * attribution, and a companion object that holds shared mutable state and static helpers reached
 * from every screen. Session data such as user id, username, token, phone, balances and flags
 * lives in SharedPreferences; each preference helper first calls
 * SharedPrefsManager.getInstance(context) and only then reads or edits the static
 * SharedPrefsManager.preferences. Login state is derived from the stored username and token,
 * analytics events are tagged with the user id or the install key, and logout wipes most of the
 * stored session. Network helpers only build Retrofit Call objects from the ApiClient clients and
 * return them unexecuted.
 */
package com.wd.games.util

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.google.firebase.auth.FirebaseUser
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.wd.games.AIOActivity
import com.wd.games.ApiCalls.AIOServicesInterface
import com.wd.games.MainActivity
import com.wd.games.VerifyPhoneActivity
import com.wd.games.model.AIOApplyCouponResponse
import com.wd.games.model.AIOBannersResponse
import com.wd.games.model.AIOLinkPaymentMethodRequestData
import com.wd.games.model.AIORefreshTokenResponseData
import com.wd.games.model.AIOWinningsTransactionsResponseData
import com.wd.games.model.FantasyGetMatchDetailsResponseData
import com.wd.games.model.FantasyGetMyTeamsResponseData
import com.wd.games.model.JoshBuyInCallResponseData
import com.wd.games.model.JoshBuyinRequestData
import com.wd.games.model.JoshFetchBalanceResponseData
import com.wd.games.model.JoshGenericOnlyStatusResponseData
import com.wd.games.model.JoshAllTransactionsResponseData
import com.wd.games.model.JoshLobbyCardListResponseData
import com.wd.games.model.JoshLoginRequestData
import com.wd.games.model.JoshProfileDetailsResponseData
import com.wd.games.model.LoyaltyProfileData
import com.wd.games.model.ManualPGBankDetailsObject
import com.wd.games.model.MPokerBuyinRequestData
import com.wd.games.model.OffersResponseData
import com.wd.games.model.PokerGameUrlResponse
import app.storage.prefs.AppsFlyerListener
import app.storage.prefs.ImmersiveModeListener
import app.storage.prefs.SharedPrefsManager
import com.moengage.core.MoECoreHelper
import app.network.ApiClient
import org.json.JSONObject
import app.callbacks.ColorIds
import app.callbacks.FeatureFlags
import app.callbacks.LayoutIds
import app.callbacks.StringResources
import app.callbacks.ViewIds
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import utils.ListUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Declared as the Application, but getInstance2 also builds its own AIOApplication; the init block
 * lets a construction pass only while instance is still null.
 */
class AIOApplication : Application() {

    /**
     * Throws once instance is set. Only getInstance2 assigns instance and onCreate never does, so
     * the object the framework creates at startup is never the one stored there.
     */
    init {
        if (instance != null) {
            throw RuntimeException("Use getInstance() method to get the single instance of this class.")
        }
    }

    /**
     * Runs once per process, before any activity, and reads the stored user id so a returning
     * signed-in user is tied to the attribution data from launch.
     */
    override fun onCreate() {
        super.onCreate()
        val appsFlyerListener = AppsFlyerListener()
        // getUserId yields 0 both when nothing was stored and after logout, so 0 means no
        // signed-in user and the customer id stays unset.
        if (getUserId(this) != 0) {
            // The customer id is set before init and start, so it is already in place when the SDK
            // begins its session.
            AppsFlyerLib.getInstance().setCustomerUserId(getUserId(this).toString());
        }
        // init registers the listener for conversion data, then start begins tracking for this
        // application context.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", appsFlyerListener, this)
        AppsFlyerLib.getInstance().start(this)
        AppsFlyerLib.getInstance().setDebugLog(FeatureFlags.DEBUG)
    }

    /**
     * Its fields outlive every activity and are shared by all of them; only instance is volatile,
     * and nothing else here is guarded by a lock.
     */
    companion object {

        /**
         * Null until getInstance2 first runs; that call reassigns it to FirebaseAuth.getInstance()
         * every time, which is why logout and getAuthStateHolder call getInstance2 before touching
         * it.
         */
        @JvmField var firebaseAuth: FirebaseAuth? = null
        /**
         * The last list handed to cacheLobbyCards, kept as the same reference.
         */
        @JvmField var lobbyCardList: @JvmSuppressWildcards List<JoshLobbyCardListResponseData>? = null
        @JvmField var cachedJson: JSONObject? = null
        @JvmField var pokerGameUrl: PokerGameUrlResponse? = null
        /**
         * Volatile so the double-checked creation in getInstance2 publishes a fully built object
         * to other threads.
         */
        @Volatile
        @JvmField var instance: AIOApplication? = null
        /**
         * Held in memory only and starts as "rummy" on each process start; it is separate from the
         * game stored by setCurrentGameWebviewOpened.
         */
        @JvmField var currentGame: String = "rummy"
        /**
         * Overwritten with whatever activity, or null, was last passed to getInstance2, so it
         * holds an Activity rather than the application context.
         */
        @JvmField var appContext: Context? = null
        /**
         * Starts at 5 and logout puts it back to 5.
         */
        @JvmField var retryCount: Int = 5
        @JvmField var currentScreen: String = "HOME"
        /**
         * One dialog for the whole app; showProgressDialog reuses it and dismissProgressDialog
         * nulls it, so a new one is built with the next caller's context.
         */
        @JvmField var progressDialog: ProgressDialog? = null
        /**
         * Read once when the companion is initialized; applyFullScreenStyle compares it to API
         * level 19.
         */
        @JvmField val sdkVersion: Int = Build.VERSION.SDK_INT
        @JvmField val cachedItems = ArrayList<Any?>()
        @JvmField val offersList = ArrayList<Any?>()
        /**
         * Offers keyed by promo id, filled by cacheOffers and scanned by getDiwaliOffer.
         */
        @JvmField val offersMap = HashMap<Any?, OffersResponseData>()
        // Install attribution (AppsFlyer conversion data or the deep link's query), read at sign-up.
        @JvmField var mapCache: Map<String, *> = HashMap<String, Any?>()
        /**
         * Table id to lobby card, filled by cacheLobbyCards; entries are only added or replaced,
         * never removed in this class.
         */
        @JvmField var jsonResponseMap: MutableMap<Any?, Any?> = HashMap()
        @JvmField val listCache = ArrayList<Any?>()
        @JvmField var isLoaded = false
        /**
         * selectedTeamPlayers below is this same list object, not a copy, so adding to or clearing
         * either name changes both; secondaryList and selectedPlayers are tied the same way.
         */
        @JvmField val itemsList = ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer>()
        @JvmField val secondaryList = ArrayList<FantasyGetMyTeamsResponseData.MyFantasyPlayer>()
        @JvmField var isRewardsLoaded = false
        /**
         * Starts as an empty LoyaltyProfileData rather than null, so readers get an object before
         * any profile is loaded.
         */
        @JvmField var loyaltyProfile: LoyaltyProfileData = LoyaltyProfileData()
        @JvmField var pendingValue: String = ""
        @JvmField var isRewardsPageUpdateRequired: Boolean = false
        // The fantasy players picked in the team builder (CreateTeamActivity), read back by the
        // captain screen and the team preview as itemsList.
        @JvmField val selectedTeamPlayers = itemsList
        // The players of a saved team (MyTeamClickListener), read back as secondaryList.
        @JvmField val selectedPlayers = secondaryList
        // Whether the loyalty privileges list is expanded; the toggle and every level page share it.
        @JvmField var isBusy = false
        // Server flag from getSasEnabled: OTPs come from the app's SAS service instead of Firebase.
        @JvmField var isSasOtpEnabled = false

        /**
         * Writes with commit(), which saves before returning; its boolean result is not checked.
         * The value sits under its own key, apart from the balance and bonus keys.
         */
        @JvmStatic fun setCurrentCashMoney(cashMoneyAmount: Float, applicationContext: Context) {
            SharedPrefsManager.getInstance(applicationContext)
            val editor = SharedPrefsManager.preferences.edit()
            editor.putFloat("aio_current_cash_money", cashMoneyAmount)
            editor.commit()
        }

        /**
         * 0F when nothing was stored.
         */
        @JvmStatic fun getCurrentCashMoney(applicationContext: AIOActivity): Float {
            SharedPrefsManager.getInstance(applicationContext)
            return SharedPrefsManager.preferences.getFloat("aio_current_cash_money", 0F)
        }

        /**
         * Stored under the key getUserId reads; putIntPref takes the value before the key.
         */
        @JvmStatic fun setUserId(context: AIOActivity, userId: Int) {
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putIntPref(userId, "aoi_user_id")
        }


        /**
         * 0 when unset or after logout, which onCreate treats as no user.
         */
        @JvmStatic fun getUserId(context: Context): Int {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getInt("aoi_user_id", 0)
        }

        /**
         * True only when both the stored username and the stored token differ from "". Logout
         * always blanks the token, so it turns this false even when remember-me keeps the
         * username.
         */
        @JvmStatic fun isLoggedIn(context: Context): Boolean {
            return !getUsername(context).equals("") && !getLoginAuthToken(context).equals("")
        }

        @JvmStatic fun setUserPhoneNumber(context: Context, phoneNo: String) {
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putStringPref("aoi_user_phoneno", phoneNo)
        }


        /**
         * "" when never stored or after logout.
         */
        @JvmStatic fun getUserPhoneNumber(context: Context): String? {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getString(
                "aoi_user_phoneno",
                ""
            )
        }

        @JvmStatic fun setUsername(context: Context, username: String) {
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putStringPref("aoi_username", username)
        }

        /**
         * "" when unset; logout blanks it unless remember-me is on.
         */
        @JvmStatic fun getUsername(context: Context): String? {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getString("aoi_username", "")
        }

        /**
         * Unlike the other text setters it accepts null and passes it straight to putStringPref.
         */
        @JvmStatic fun setEmail(context: Context, email: String?) {
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putStringPref("aoi_email", email)
        }

        @JvmStatic fun getEmail(context: Context): String? {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getString("aoi_email", "")
        }

        /**
         * Written under the same key the token getter and all the token aliases below read.
         */
        @JvmStatic fun setLoginAuthToken(context: AIOActivity, loginAuthToken: String) {
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putStringPref(
                "aoi_login_authtoken_callbreak",
                loginAuthToken
            )
        }

        /**
         * "" when never set or after logout, which makes isLoggedIn false.
         */
        @JvmStatic fun getLoginAuthToken(context: Context): String? {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getString(
                "aoi_login_authtoken_callbreak",
                ""
            )
        }

        /**
         * Takes a nullable context and value, while its getter needs an AIOActivity.
         */
        @JvmStatic fun setFingerprintRequestId2(context: Context?, fingerprintRequestId: String?) {
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putStringPref(
                "fingerprint_request_id_2",
                fingerprintRequestId
            )
        }

        /**
         * Falls back to the text "false", not null or "", when nothing is stored, so callers must
         * test for that string.
         */
        @JvmStatic fun getFingerprintRequestId2(context: AIOActivity): String? {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getString(
                "fingerprint_request_id_2",
                "false"
            )
        }

        /**
         * null when no install key is stored; logAnalyticsEvent and setAnalyticsUserProperties
         * then send null as the id of a logged-out user.
         */
        @JvmStatic fun getInstallKey(context: Context?): String? {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getString(
                "aoi_install_key",
                null
            )
        }

        /**
         * null when no ad id is stored.
         */
        @JvmStatic fun getUniqueAdId(context: AIOActivity): String? {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getString(
                "unique_ad_id",
                null
            )
        }


        /**
         * True only when an active network exists and reports itself connected, using
         * ConnectivityManager's activeNetworkInfo, which needs the network-state permission.
         */
        @JvmStatic fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
        }

        /**
         * Adds identity fields to the caller's Bundle in place, so the caller's Bundle is changed.
         * Signed in with id 42 and name "player1": event_user_id "42", event_user_name "player1",
         * event_user_idtype "User ID". Signed out: event_user_id is the install key, possibly
         * null, idtype is "Install Key", and no name is added.
         */
        @JvmStatic fun logAnalyticsEvent(
            context: Context,
            eventName: String,
            eventParams: Bundle
        ) {
            if (isLoggedIn(context)) {
                eventParams.putString("event_user_id", "" + getUserId(context))
                eventParams.putString("event_user_name", getUsername(context))
                eventParams.putString("event_user_idtype", "User ID")
            } else {
                eventParams.putString("event_user_id", getInstallKey(context))
                eventParams.putString("event_user_idtype", "Install Key")
            }
            // The event is logged only after the identity fields are in the bundle, so every event
            // sent through here carries them.
            FirebaseAnalytics.getInstance(context).logEvent(eventName, eventParams)
        }

        /**
         * Each logging helper below builds a fresh Bundle with fixed keys and sends it through
         * logAnalyticsEvent, so all of them also get the identity fields.
         */
        @JvmStatic fun logFinishRegistration(activity: AIOActivity, userId: String?) {
            val bundle = Bundle()
            bundle.putString("finish_registration_userid", userId)
            logAnalyticsEvent(activity, "finish_registration", bundle)
        }

        @JvmStatic fun logGameStarted(activity: AIOActivity, tableId: String?, betValue: String?) {
            val bundle = Bundle()
            bundle.putString("game_started_tableid", tableId)
            bundle.putString("game_started_betvalue", betValue)
            logAnalyticsEvent(activity, "game_started", bundle)
        }

        /**
         * The method field is fixed to "Username & Password", unlike logLogin, which takes it from
         * the caller.
         */
        @JvmStatic fun logLoginError(activity: AIOActivity, errorMessage: String?, errorCode: String?) {
            val bundle = Bundle()
            bundle.putString("login_error_msg", errorMessage)
            bundle.putString("login_error_code", errorCode)
            bundle.putString("method", "Username & Password")
            logAnalyticsEvent(activity, "login_error", bundle)
        }

        @JvmStatic fun logLogin(activity: AIOActivity, method: String?) {
            val bundle = Bundle()
            bundle.putString("method", method)
            logAnalyticsEvent(activity, "login", bundle)
        }

        /**
         * Sign-up records the same fixed method text.
         */
        @JvmStatic fun logSignUp(activity: AIOActivity) {
            val bundle = Bundle()
            bundle.putString("method", "Username & Password")
            logAnalyticsEvent(activity, "sign_up", bundle)
        }

        /**
         * Float balance under its own key; it is not the String kept by setCurrentBalanceAmount,
         * and neither setter updates the other. Logout zeroes only this one.
         */
        @JvmStatic fun setCurrentBalance(currentBalance: Float, context: Context?) {
            SharedPrefsManager.getInstance(context)
            val editor = SharedPrefsManager.preferences.edit()
            editor.putFloat(
                "aoicurrentbalance_callbreak",
                currentBalance
            )
            editor.commit()
        }

        /**
         * Keeps the balance as the given text, with no parsing.
         */
        @JvmStatic fun setCurrentBalanceAmount(context: Context, currentBalance: String) {
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putStringPref(
                "aoicurrentbalance_amount",
                currentBalance
            )
        }

        /**
         * "0" when unset.
         */
        @JvmStatic fun getCurrentBalanceAmount(applicationContext: Context): String? {
            SharedPrefsManager.getInstance(applicationContext)
            return SharedPrefsManager.preferences.getString(
                "aoicurrentbalance_amount",
                "0"
            )
        }

        /**
         * Bonus as a Float, committed synchronously; logout does not reset it.
         */
        @JvmStatic fun setCurrentBonusMoney(currentBonusMoney: Float, context: Context?) {
            SharedPrefsManager.getInstance(context)
            val editor = SharedPrefsManager.preferences.edit()
            editor.putFloat(
                "aoicurrentbonusmoney_callbreak",
                currentBonusMoney
            )
            editor.commit()
        }

        /**
         * 0F when unset.
         */
        @JvmStatic fun getCurrentBonusMoney(applicationContext: AIOActivity): Float {
            SharedPrefsManager.getInstance(applicationContext)
            return SharedPrefsManager.preferences.getFloat("aoicurrentbonusmoney_callbreak", 0F)
        }

        /**
         * Persists the game name; the in-memory currentGame field is not changed.
         */
        @JvmStatic fun setCurrentGameWebviewOpened(context: Context, currentGame: String) {
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putStringPref(
                "current_game_webview_opened",
                currentGame
            )
        }

        /**
         * Clears the session in order: MoEngage logout, Firebase sign-out, then the stored
         * credentials, ids, verification flags, profile fields and Float balance, and finally
         * retryCount. The cash money, bonus and String balance keys are left as they were.
         */
        @JvmStatic fun logout(context: AIOActivity) {
            MoECoreHelper.logoutUser(context)
            // getInstance2 assigns firebaseAuth from FirebaseAuth.getInstance() and sets
            // appContext to this activity, so the null check below is reached with firebaseAuth
            // already set.
            getInstance2(context)
            if (firebaseAuth != null) {
                getInstance2(context)
                firebaseAuth!!.signOut()
            }
            SharedPrefsManager.getInstance(context)
            // With remember-me on, username and password are kept; everything after this block is
            // cleared either way.
            if (!SharedPrefsManager.preferences.getBoolean("aoi_rememberme", false)
            ) {
                setUsername(context, "")
                SharedPrefsManager.getInstance(context)
                SharedPrefsManager.putStringPref("aoi_password", "")
            }
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putStringPref("aoi_auth_result_user_id_token", "")
            setLoginAuthToken(
                context,
                ""
            )
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putStringPref("aoi_auth_result_credential", "")
            // Writing 0 makes getUserId report no user, so the next onCreate skips setting the
            // AppsFlyer customer id.
            setUserId(context, 0)
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putIntPref(0, "aoi_oauth_user_id")
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putIntPref(
                0, "aoi_device_id"
            )
            SharedPrefsManager.getInstance(context)
            // Both verification flags go back to false, so the next login starts unverified until
            // they are stored again.
            SharedPrefsManager.putBooleanPref("aoi_iskyc_verified", false)
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putBooleanPref(
                "aoi_isbankaccount_verified",
                false
            )
            SharedPrefsManager.getInstance(context)
            // Stored as null here, while the other text fields are blanked with "".
            SharedPrefsManager.putStringPref("aoi_userprofileurl", null)
            setEmail(context, "")
            setUserPhoneNumber(context, "")
            SharedPrefsManager.getInstance(context)
            SharedPrefsManager.putStringPref("aoi_firstname", "")
            setCurrentBalance(0.00f, context)
            retryCount = 5
        }

        /**
         * Writes the bitmap as a quality-100 JPEG to filesDir/name.jpg, replacing any file of that
         * name, and returns that File; "avatar" becomes filesDir/avatar.jpg. use closes the stream
         * even on failure. Any exception, including the one a null bitmap raises, is only logged
         * and the File is still returned, possibly empty or partly written.
         */
        @JvmStatic fun saveBitmapToFile(
            context: Context,
            bitmap: Bitmap?,
            fileNameToSave: String
        ): File {
            var file: File? = null
            val newFile = File(context.filesDir, "$fileNameToSave.jpg")
            file = newFile
            try {
                FileOutputStream(file).use { out: OutputStream ->
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }
            } catch (e: Exception) {
                Log.e("JOSH APP", "Error writing bitmap", e)
            }
            return file
        }

        /**
         * Collects offers whose code equals "DIWALI" ignoring case, so "diwali" also matches,
         * hands them to ListUtils.pick with 1 and casts its result. Returns null when nothing
         * matches, including before cacheOffers has filled offersMap.
         */
        @JvmStatic fun getDiwaliOffer(): OffersResponseData? {
            val diwaliOffers = ArrayList<OffersResponseData>()
            for (offer in offersMap.values) {
                if (offer.getmOfferCode().equals("DIWALI", true)) {
                    diwaliOffers.add(offer)
                }
            }
            if (diwaliOffers.size > 0) {
                return ListUtils.pick(diwaliOffers, 1) as OffersResponseData
            }
            return null
        }

        /**
         * Keeps the given list reference as lobbyCardList, then indexes every card into
         * jsonResponseMap.
         */
        @JvmStatic fun cacheLobbyCards(lobbyCardList: List<JoshLobbyCardListResponseData>) {
            this.lobbyCardList = lobbyCardList
            for (eachItem in lobbyCardList) {
                // Keyed by table id. A repeated id keeps the last card, and keys from earlier
                // lists stay in jsonResponseMap.
                jsonResponseMap[eachItem.getmTableId()] = eachItem
            }
        }

        /**
         * Mirrors logAnalyticsEvent's choice as lasting Firebase user properties: signed in, the
         * user id and username; signed out, the install key. The signed-out branch does not touch
         * the Username property, so it keeps its last value.
         */
        @JvmStatic fun setAnalyticsUserProperties(activity: AIOActivity) {
            if (isLoggedIn(activity)) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                firebaseAnalytics.setUserId("" + getUserId(activity))
                FirebaseAnalytics.getInstance(activity)
                    .setUserProperty("event_user_id", "" + getUserId(activity))
                FirebaseAnalytics.getInstance(activity)
                    .setUserProperty("Username", getUsername(activity))
                FirebaseAnalytics.getInstance(activity).setUserProperty("ID_Type", "User ID")
            } else {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                // setUserId receives null when no install key is stored, which Firebase treats as
                // removing the user id.
                firebaseAnalytics.setUserId(getInstallKey(activity))
                FirebaseAnalytics.getInstance(activity)
                    .setUserProperty("event_user_id", getInstallKey(activity))
                FirebaseAnalytics.getInstance(activity).setUserProperty("ID_Type", "Install Key")
            }
        }

        // Color indexes cycle through 0..4
        @JvmStatic fun cacheOffers(offersResponse: List<OffersResponseData>) {
            // The index follows position within this list only: seven offers get 0, 1, 2, 3, 4, 0,
            // 1. Each offer is stored by promo id, so a repeated id keeps the later offer, and
            // offersMap is not cleared here, so offers from older calls remain.
            var colorCodeIndex = 0
            for (offer in offersResponse) {
                offer.setColorCodeIndex(colorCodeIndex)
                offersMap[offer.getmPromoId()] = offer
                if (colorCodeIndex < 4) {
                    colorCodeIndex++
                } else {
                    colorCodeIndex = 0
                }
            }
        }

        /**
         * Like every call builder below, this creates the service from an ApiClient client on each
         * call and returns an unexecuted Retrofit Call; the caller must enqueue or execute it, and
         * a Call runs only once, so a retry needs clone() or a new call. Table id and entry cost
         * are wrapped in JoshBuyinRequestData.
         */
        @JvmStatic fun sendBuyInData2(
            authToken: String?,
            userId: String?,
            tableId: String?,
            entryCost: Float
        ): Call<JoshBuyInCallResponseData>? {
            return ApiClient.getLegacyClient().create(
                AIOServicesInterface::class.java
            )?.sendBuyInData(
                authToken, userId, JoshBuyinRequestData(
                    tableId, entryCost
                )
            )
        }

        /**
         * Balance by String user id on the legacy client; getUserBalance below asks the other
         * client with an Int id.
         */
        @JvmStatic fun getRummyBalance2(authToken: String?, userId: String?): Call<JoshFetchBalanceResponseData> {
            return ApiClient.getLegacyClient().create(
                AIOServicesInterface::class.java
            ).getRummyBalance(authToken, userId)
        }

        @JvmStatic fun getLinkedPaymentMethods2(authToken: String?, userId: String?): Call<List<AIOLinkPaymentMethodRequestData>>? {
            return ApiClient.getLegacyClient().create(
                AIOServicesInterface::class.java
            )?.getLinkedPaymentMethods(authToken, userId)
        }

        /**
         * The deposit total is sent with the coupon code as a Double.
         */
        @JvmStatic fun applyAndValidateCoupon2(
            authToken: String?,
            userId: String?,
            couponCode: String?,
            totalDepositAmount: Double
        ): Call<AIOApplyCouponResponse> {
            return ApiClient.getLegacyClient().create(
                AIOServicesInterface::class.java
            ).applyAndValidateCoupon(
                authToken,
                userId,
                couponCode,
                totalDepositAmount
            )
        }

        /**
         * Returns the Firebase user currently signed in, or null when none; getInstance2 runs
         * first because it is what assigns firebaseAuth.
         */
        @JvmStatic fun getAuthStateHolder(context: VerifyPhoneActivity?): FirebaseUser? {
            getInstance2(context)
            return firebaseAuth!!.currentUser
        }

        /**
         * The only call built on the poker client; the entry cost travels as a String here, unlike
         * the Float of sendBuyInData2.
         */
        @JvmStatic fun sendMPokerBuyin(
            authToken: String?,
            userId: String?,
            tableId: String?,
            entryCost: String?
        ): Call<PokerGameUrlResponse>? {
            return ApiClient.getPokerClient().create(
                AIOServicesInterface::class.java
            )?.sendMPokerRequestData(
                authToken, userId, MPokerBuyinRequestData(
                    tableId, entryCost
                )
            )
        }

        /**
         * Phone, device id and dataEntry are wrapped into JoshLoginRequestData and sent with the
         * current token and user id; signIntoApp below builds the same call.
         */
        @JvmStatic fun refreshAuthToken(
            authToken: String?,
            userId: String?,
            phone: String?,
            deviceId: String?,
            dataEntry: String?
        ): Call<AIORefreshTokenResponseData> {
            return ApiClient.getLegacyClient().create(
                AIOServicesInterface::class.java
            ).refreshToken(
                authToken,
                userId,
                JoshLoginRequestData(phone, deviceId, dataEntry)
            )
        }

        /**
         * The fourth argument of getBannersForPage is always null.
         */
        @JvmStatic fun getBannersForPage2(authToken: String?, userId: String?, pageDestination: String?): Call<List<AIOBannersResponse>>? {
            return ApiClient.getClient().create(
                AIOServicesInterface::class.java
            )?.getBannersForPage(authToken, userId, pageDestination, null)
        }

        /**
         * Parameters arrive as table id, token, user, but the service receives token, user, table
         * id.
         */
        @JvmStatic fun getMatchDetails2(tableId: Int, authToken: String?, userId: String?): Call<FantasyGetMatchDetailsResponseData>? {
            return ApiClient.getClient().create(
                AIOServicesInterface::class.java
            )?.getMatchDetails(authToken, userId, tableId)
        }

        @JvmStatic fun getProfileDetails2(authToken: String?, userId: String?): Call<JoshProfileDetailsResponseData> {
            return ApiClient.getLegacyClient().create(
                AIOServicesInterface::class.java
            ).getProfileDetails(authToken, userId)
        }

        /**
         * The two arguments between userId and variant are always the fixed strings "0.0".
         */
        @JvmStatic fun getRummyTables2(
            authToken: String?,
            userId: String?,
            variant: String?,
            gametype: String?
        ): Call<List<JoshLobbyCardListResponseData>>? {
            return ApiClient.getLegacyClient().create(
                AIOServicesInterface::class.java
            )?.getRummyTables(authToken, userId, "0.0", "0.0",variant, gametype
            )
        }

        /**
         * Picks the service overload by comparing with "": "" sends three arguments, while any
         * other value, null included, takes the four-argument form with that value.
         */
        @JvmStatic fun requestRwitcGameUrl(
            authToken: String?,
            userId: String?,
            game_id: String?,
            optionalParam: String?
        ): Call<PokerGameUrlResponse>? {
            val servicesInterface = ApiClient.getLegacyClient().create(
                AIOServicesInterface::class.java
            )
            return if (optionalParam != "")
                servicesInterface?.getRwitcGameUrl(authToken, userId, game_id, optionalParam
                ) else
                servicesInterface?.getRwitcGameUrl(authToken, userId, game_id)
        }

        @JvmStatic fun getAllOffers2(authToken: String?, userId: String?): Call<List<OffersResponseData>> {
            return ApiClient.getClient().create(
                AIOServicesInterface::class.java
            ).getAllOffers(authToken, userId)
        }

        /**
         * The context must be an Activity: startActivity runs before the cast, so a non-Activity
         * context starts the activity and then throws ClassCastException. The flag drops the new
         * activity's animation and overridePendingTransition(0, 0) drops the remaining transition.
         */
        @JvmStatic fun startActivityWithoutAnimation(applicationContext: Context, intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            applicationContext.startActivity(intent)
            (applicationContext as Activity).overridePendingTransition(
                0,
                0
            )
        }

        /**
         * "" when unset or after logout, which blanks this key.
         */
        @JvmStatic fun getAuthResultCredential(context: AIOActivity): String? {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getString(
                "aoi_auth_result_credential",
                ""
            )
        }

        /**
         * "" when unset; logout blanks this key too.
         */
        @JvmStatic fun getAuthResultUserIdToken(context: AIOActivity): String? {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getString(
                "aoi_auth_result_user_id_token",
                ""
            )
        }

        /**
         * Separate key from getFingerprintRequestId2, with the same "false" fallback.
         */
        @JvmStatic fun getFingerprintRequestId(context: AIOActivity): String? {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getString(
                "fingerprint_request_id",
                "false"
            )
        }

        /**
         * Needs an Activity context for the cast. From API 19 it hides the status and navigation
         * bars in sticky immersive mode and registers ImmersiveModeListener on the decor view; on
         * every level it then sets the status bar color to wdprimary.
         */
        @JvmStatic fun applyFullScreenStyle(context: Context?) {
            val decorView = (context as Activity).window.decorView
            if (sdkVersion >= 19) {

                // Sticky immersive full screen
                val visibilityFlags = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
                decorView.systemUiVisibility = visibilityFlags
                val listener = ImmersiveModeListener(decorView)
                decorView.setOnSystemUiVisibilityChangeListener(listener)
            }

            val window = context.getWindow()
            // This flag lets the window paint its own status bar background, which statusBarColor
            // needs in order to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = context.getResources().getColor(ColorIds.wdprimary)
        }

        /**
         * Each call overwrites appContext and firebaseAuth, then creates instance once under a
         * class lock with a second null check inside, so two threads racing here still build only
         * one object.
         */
        @JvmStatic fun getInstance2(context: AIOActivity?): AIOApplication? {
            appContext = context
            firebaseAuth = FirebaseAuth.getInstance()
            if (instance == null) {
                synchronized(AIOApplication::class.java) {
                    if (instance == null) {
                        // This construction passes the init guard only because instance is still
                        // null at this point.
                        instance = AIOApplication()
                    }
                }
            }
            return instance
        }

        /**
         * Location values are kept as text, "" when unset.
         */
        @JvmStatic fun getCurrentLongitude(context: Context): String? {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getString("aio_current_longitude", "")
        }

        @JvmStatic fun getCurrentLatitude(context: Context): String? {
            SharedPrefsManager.getInstance(context)
            return SharedPrefsManager.preferences.getString("aio_current_latitude", "")
        }

        /**
         * The text given to makeText is replaced: the view inflated from toast_layout becomes the
         * toast, and the message goes into its textView1. The context must be an Activity, since
         * it is cast to get the inflater and look up tastyLayout.
         */
        @JvmStatic fun showToast(context: Context, message: String?) {
            val toast = Toast.makeText(context, StringResources.app_name, Toast.LENGTH_SHORT)
            val activity = context as Activity
            val view = activity.layoutInflater
                .inflate(LayoutIds.toast_layout, activity.findViewById<ViewGroup>(ViewIds.tastyLayout))
            view.findViewById<TextView>(ViewIds.textView1).text = message
            toast.setView(view)
            toast.show()
        }

        /**
         * Same view and cast as showToast, shown for LENGTH_LONG.
         */
        @JvmStatic fun showLongToast(context: Context, message: String?) {
            val toast = Toast.makeText(context, StringResources.app_name, Toast.LENGTH_LONG)
            val activity = context as Activity
            val view = activity.layoutInflater
                .inflate(LayoutIds.toast_layout, activity.findViewById<ViewGroup>(ViewIds.tastyLayout))
            view.findViewById<TextView>(ViewIds.textView1).text = message
            toast.setView(view)
            toast.show()
        }

        /**
         * Reuses the shared dialog if one exists, so it stays tied to the context it was first
         * built with, and only its message changes. Back presses and outside taps cannot cancel
         * it, so only dismissProgressDialog closes it.
         */
        @JvmStatic fun showProgressDialog(context: Context, message: String?) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(context)
            }
            progressDialog!!.setMessage(message)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        /**
         * Does nothing when no dialog exists; otherwise dismisses it and drops the reference, so
         * the next show builds a fresh dialog.
         */
        @JvmStatic fun dismissProgressDialog() {
            val dialog: Dialog? = progressDialog
            if (dialog != null) {
                dialog.dismiss()
                progressDialog = null
            }
        }

        // Rotates the bitmap according to the EXIF orientation of the image at the given path
        @JvmStatic fun rotateBitmapIfRequired(path: String?, bitmap: Bitmap): Bitmap {
            // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees; any other value,
            // including the mirrored ones, leaves rotation at 0. A null path, an unreadable file
            // or a non-numeric tag throws inside the try and also ends at 0.
            var rotation = 0
            try {
                val orientation = ExifInterface(path).getAttribute("Orientation")
                if (!TextUtils.isEmpty(orientation)) {
                    when (Integer.parseInt(orientation)) {
                        3 -> rotation = 180
                        6 -> rotation = 90
                        8 -> rotation = 270
                    }
                }
            } catch (e: Exception) {
                // Orientation unavailable; the bitmap is returned unrotated
            }
            // Only a non-zero rotation builds a new bitmap; the input is not recycled here, and
            // with rotation 0 the same object is returned.
            if (rotation != 0 && rotation % 360 != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                // The matrix is applied over the full bitmap with filtering on; 90 or 270 swaps
                // width and height.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            return bitmap
        }

        /**
         * Builds text from the units reached only. 90061000 ms, which is 1 d 1 h 1 m 1 s, gives
         * "1d 1h:1m:"; 65000 ms gives "1m:5s"; 3600000 ms gives "1h:0m:0s"; under 1000 ms or
         * negative gives "".
         */
        @JvmStatic fun formatDuration(millis: Long): String {
            val seconds = millis / 1000L
            val minutes = seconds / 60L
            val hours = minutes / 60L
            val days = hours / 24L
            var result = ""
            if (days > 0L) {
                result = "${days}d "
            }
            if (hours > 0L) {
                result = result + (hours % 24L) + "h:"
            }
            if (minutes > 0L) {
                result = result + (minutes % 60L) + "m:"
            }
            // Seconds are added only below one day and only when at least one second has passed.
            return if (days < 1L && seconds > 0L) result + (seconds % 60L) + "s" else result
        }

        /**
         * Takes a timestamp in seconds and compares it to now in milliseconds. Future: 3725 s
         * ahead gives "1H:2M:5S", a day or more gives the form "1D:3H:20M", and both end with the
         * line separator from %n. Past: 90 minutes ago gives "0d 1h 30m ago". An exact match gives
         * only "ago".
         */
        @JvmStatic fun formatRelativeTime(timestamp: Long): String {
            val currentTime = System.currentTimeMillis()
            val messageTimestamp = timestamp * 1000L

            if (messageTimestamp > currentTime) {
                val remainingTime = messageTimestamp - currentTime

                // These Int products stay within Int range, 86400000 for a day, and widen to Long
                // when dividing the Long difference.
                val days = remainingTime / (24 * 60 * 60 * 1000)
                val hours = (remainingTime % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                val minutes = (remainingTime % (60 * 60 * 1000)) / (60 * 1000)
                val seconds = (remainingTime % (60 * 1000)) / 1000
                val millisecondsRemaining = remainingTime % 1000

                return if (days == 0L) String.format("%dH:%dM:%dS%n",
                    hours,
                    minutes,
                    seconds) else String.format("%dD:%dH:%dM%n",
                    days,
                    hours,
                    minutes)
            }

            if (currentTime > messageTimestamp) {
                val diff = currentTime - messageTimestamp

                val days = diff / (24 * 60 * 60 * 1000)
                val hours = (diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                val minutes = (diff % (60 * 60 * 1000)) / (60 * 1000)
                val seconds = (diff % (60 * 1000)) / 1000
                val milliseconds = diff % 1000

                // Past values show days, hours and minutes only; seconds are not printed and there
                // is no trailing line separator.
                return String.format("%dd %dh %dm", days, hours, minutes) + " ago"
            }

            return "ago"
        }

        // Other names the callers use for the members above.
        @JvmStatic fun getInstance(context: AIOActivity?) = getInstance2(context)
        /**
         * All three toast aliases show the short toast; none of them uses LENGTH_LONG.
         */
        @JvmStatic fun showShortToast(context: Context, message: String?) = showToast(context, message)
        @JvmStatic fun showMessage(context: Context, message: String?) = showToast(context, message)
        @JvmStatic fun showErrorToast(context: Context, message: String?) = showToast(context, message)
        /**
         * Both loader names reuse the shared dialog; the three hide names below all dismiss it.
         */
        @JvmStatic fun showLoader(context: Context, message: String?) = showProgressDialog(context, message)
        @JvmStatic fun showLoading(context: Context, message: String?) = showProgressDialog(context, message)
        @JvmStatic fun hideProgress() = dismissProgressDialog()
        @JvmStatic fun hideProgressDialog() = dismissProgressDialog()
        @JvmStatic fun hideLoader() = dismissProgressDialog()
        /**
         * Each of these eight names returns the same stored login token.
         */
        @JvmStatic fun getAuthToken(context: Context) = getLoginAuthToken(context)
        @JvmStatic fun getAccessToken(context: Context) = getLoginAuthToken(context)
        @JvmStatic fun getUserToken(context: Context) = getLoginAuthToken(context)
        @JvmStatic fun getSessionToken(context: Context) = getLoginAuthToken(context)
        @JvmStatic fun getSessionInfo(context: Context) = getLoginAuthToken(context)
        @JvmStatic fun getProductId(context: Context) = getLoginAuthToken(context)
        @JvmStatic fun getAuthCode(context: Context) = getLoginAuthToken(context)
        @JvmStatic fun getCookies(context: Context) = getLoginAuthToken(context)
        /**
         * Returns the numeric user id, 0 when none.
         */
        @JvmStatic fun getAuthId(context: Context) = getUserId(context)
        @JvmStatic fun setAccessToken(context: AIOActivity, loginAuthToken: String) = setLoginAuthToken(context, loginAuthToken)
        @JvmStatic fun setLoginToken(context: AIOActivity, loginAuthToken: String) = setLoginAuthToken(context, loginAuthToken)
        /**
         * Logs a login analytics event; nothing is stored.
         */
        @JvmStatic fun setLoginType(activity: AIOActivity, method: String?) = logLogin(activity, method)
        @JvmStatic fun logEvent(context: Context, eventName: String, eventParams: Bundle) = logAnalyticsEvent(context, eventName, eventParams)
        @JvmStatic fun getUserName(context: Context) = getUsername(context)
        @JvmStatic fun getUserEmail(context: Context) = getEmail(context)
        @JvmStatic fun getMobileNumber(context: Context) = getUserPhoneNumber(context)
        @JvmStatic fun getPhoneNumber(context: Context) = getUserPhoneNumber(context)
        @JvmStatic fun setPhoneNumber(context: Context, phoneNo: String) = setUserPhoneNumber(context, phoneNo)
        @JvmStatic fun savePhoneNumber(context: Context, phoneNo: String) = setUserPhoneNumber(context, phoneNo)
        @JvmStatic fun isUserLoggedIn(context: Context) = isLoggedIn(context)
        @JvmStatic fun isInternetAvailable(context: Context) = isNetworkAvailable(context)
        @JvmStatic fun isNetworkConnected(context: Context) = isNetworkAvailable(context)
        @JvmStatic fun launchActivity(context: Context, intent: Intent) = startActivityWithoutAnimation(context, intent)
        @JvmStatic fun populateBootPurchaseTables(lobbyCardList: List<JoshLobbyCardListResponseData>) = cacheLobbyCards(lobbyCardList)
        /**
         * Writes the Float balance, not the String amount.
         */
        @JvmStatic fun setBalanceBonusSum(currentBalance: Float, context: Context?) = setCurrentBalance(currentBalance, context)
        /**
         * Writes the String balance amount.
         */
        @JvmStatic fun setCashAmount(context: Context, currentBalance: String) = setCurrentBalanceAmount(context, currentBalance)
        @JvmStatic fun setTotalBonus(currentBonusMoney: Float, context: Context?) = setCurrentBonusMoney(currentBonusMoney, context)
        @JvmStatic fun setTotalCash(cashMoneyAmount: Float, context: Context) = setCurrentCashMoney(cashMoneyAmount, context)
        @JvmStatic fun getBalance(context: Context) = getCurrentBalanceAmount(context)
        /**
         * Returns the stored auth-result user id token.
         */
        @JvmStatic fun getDeviceToken(context: AIOActivity) = getAuthResultUserIdToken(context)
        /**
         * Returns the stored auth-result credential.
         */
        @JvmStatic fun getDeviceDetails(context: AIOActivity) = getAuthResultCredential(context)
        @JvmStatic fun correctImageOrientation(path: String?, bitmap: Bitmap) = rotateBitmapIfRequired(path, bitmap)
        @JvmStatic fun rotateBitmapByExif(path: String?, bitmap: Bitmap) = rotateBitmapIfRequired(path, bitmap)
        @JvmStatic fun adjustBitmap(path: String?, bitmap: Bitmap) = rotateBitmapIfRequired(path, bitmap)
        @JvmStatic fun processImage(path: String?, bitmap: Bitmap) = rotateBitmapIfRequired(path, bitmap)
        @JvmStatic fun saveImage(context: Context, bitmap: Bitmap?, fileNameToSave: String) = saveBitmapToFile(context, bitmap, fileNameToSave)
        @JvmStatic fun saveImageFile(context: Context, bitmap: Bitmap?, fileNameToSave: String) = saveBitmapToFile(context, bitmap, fileNameToSave)
        @JvmStatic fun saveImageToFile(context: Context, bitmap: Bitmap?, fileNameToSave: String) = saveBitmapToFile(context, bitmap, fileNameToSave)
        @JvmStatic fun bitmapToFile(context: Context, bitmap: Bitmap?, fileNameToSave: String) = saveBitmapToFile(context, bitmap, fileNameToSave)
        /**
         * Builds the token refresh call.
         */
        @JvmStatic fun signIntoApp(authToken: String?, userId: String?, phone: String?, deviceId: String?, dataEntry: String?) = refreshAuthToken(authToken, userId, phone, deviceId, dataEntry)
        @JvmStatic fun getRummyBalance(authToken: String?, userId: String?) = getRummyBalance2(authToken, userId)
        @JvmStatic fun fetchBalance(authToken: String?, userId: String?) = getRummyBalance2(authToken, userId)
        @JvmStatic fun getProfileDetails(authToken: String?, userId: String?) = getProfileDetails2(authToken, userId)
        @JvmStatic fun getMatchDetails(tableId: Int, authToken: String?, userId: String?) = getMatchDetails2(tableId, authToken, userId)
        @JvmStatic fun getMatchDetailsCall(tableId: Int, authToken: String?, userId: String?) = getMatchDetails2(tableId, authToken, userId)
        @JvmStatic fun getRummyTables(authToken: String?, userId: String?, variant: String?, gametype: String?) = getRummyTables2(authToken, userId, variant, gametype)
        @JvmStatic fun getApplyCouponCall(authToken: String?, userId: String?, couponCode: String?, totalDepositAmount: Double) = applyAndValidateCoupon2(authToken, userId, couponCode, totalDepositAmount)
        @JvmStatic fun getOffersCall(authToken: String?, userId: String?) = getAllOffers2(authToken, userId)
        @JvmStatic fun getPageBanners(authToken: String?, userId: String?, pageDestination: String?) = getBannersForPage2(authToken, userId, pageDestination)
        @JvmStatic fun getGameViewBannersV2(authToken: String?, userId: String?, pageDestination: String?) = getBannersForPage2(authToken, userId, pageDestination)
        @JvmStatic fun requestGameUrl(authToken: String?, userId: String?, game_id: String?, optionalParam: String?) = requestRwitcGameUrl(authToken, userId, game_id, optionalParam)
        @JvmStatic fun sendBuyInData(authToken: String?, userId: String?, tableId: String?, entryCost: Float) = sendBuyInData2(authToken, userId, tableId, entryCost)

        // The headers of the deposit initiation calls: the device id the server gave at sign-up,
        // the platform, and this app's version name.
        @JvmStatic fun getDeviceId(context: Context): String {
            // The id is stored as an Int and returned as text: "0" when none is stored or after
            // logout, which writes 0.
            SharedPrefsManager.getInstance(context)
            return "" + SharedPrefsManager.preferences.getInt("aoi_device_id", 0)
        }

        /**
         * Always "android"; the context is not read.
         */
        @JvmStatic fun getDeviceType(context: Context): String = "android"

        /**
         * versionName from the app's own package info; it can be null.
         */
        @JvmStatic fun getAppVersion(context: Context): String? =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName

        // Logged for every non-empty page of a game's open tables (MyMatchesFragment).
        @JvmStatic fun trackEvent(context: Context, gameKey: String?) {
            // Sent through logAnalyticsEvent, so it also carries the user id or the install key.
            val bundle = Bundle()
            bundle.putString("open_games_game_key", gameKey)
            logAnalyticsEvent(context, "open_games_listed", bundle)
        }

        // The calls of the older deposit, transaction-history and KYC screens (by user id).
        @JvmStatic fun getPromotionsCall(authToken: String?, userId: String?) = getAllOffers2(authToken, userId)
        /**
         * User id as an Int, against the String form in getRummyBalance2, and built on
         * ApiClient.getClient().
         */
        @JvmStatic fun getUserBalance(authToken: String?, userId: Int): Call<JoshFetchBalanceResponseData> =
            ApiClient.getClient().create(AIOServicesInterface::class.java).getUserBalance(authToken, userId)
        /**
         * limit and offset are passed through as strings for paging the history.
         */
        @JvmStatic fun getAllTransactions(authToken: String?, userId: Int, limit: String?, offset: String?): Call<List<JoshAllTransactionsResponseData>> =
            ApiClient.getClient().create(AIOServicesInterface::class.java).getAllTransactions(authToken, userId, limit, offset)
        @JvmStatic fun getAllTransactionsCall(authToken: String?, userId: Int, limit: String?, offset: String?) = getAllTransactions(authToken, userId, limit, offset)
        /**
         * Same paging arguments, for winnings only.
         */
        @JvmStatic fun getWinningsTransactions(authToken: String?, userId: Int, limit: String?, offset: String?): Call<List<AIOWinningsTransactionsResponseData>> =
            ApiClient.getClient().create(AIOServicesInterface::class.java).getWinningsTransactions(authToken, userId, limit, offset)
        @JvmStatic fun getWinningsTransactionsCall(authToken: String?, userId: Int, limit: String?, offset: String?) = getWinningsTransactions(authToken, userId, limit, offset)
        /**
         * Multipart upload: id type and identity details as RequestBody parts, the document as a
         * file part.
         */
        @JvmStatic fun uploadKycDocument(authToken: String?, userId: String?, idType: RequestBody?, idFile: MultipartBody.Part?, identityDetails: RequestBody?): Call<ResponseBody> =
            ApiClient.getClient().create(AIOServicesInterface::class.java).uploadKycDocument(authToken, userId, idType, idFile, identityDetails)
        // [j1] The older deposit, manual deposit, contact and concern screens.
        @JvmStatic fun getManualBankDetailsCall(authToken: String?, token: String?): Call<ManualPGBankDetailsObject> =
            ApiClient.getClient().create(AIOServicesInterface::class.java).getManualBankDetailsCall(authToken, token)
        /**
         * Sends a session token next to the auth token and expects only a status response.
         */
        @JvmStatic fun getSessionRequest(authToken: String?, sessionToken: String?): Call<JoshGenericOnlyStatusResponseData> =
            ApiClient.getClient().create(AIOServicesInterface::class.java).getSessionRequest(authToken, sessionToken)
        /**
         * Multipart contact message with email, category, description, mobile and an image part.
         */
        @JvmStatic fun contactUs(authToken: String?, token: String?, email: RequestBody?, category: RequestBody?, description: RequestBody?, mobile: RequestBody?, image: MultipartBody.Part?): Call<ResponseBody> =
            ApiClient.getClient().create(AIOServicesInterface::class.java).contactUs(authToken, token, email, category, description, mobile, image)
        /**
         * Multipart concern carrying the user id, subject, category, description and an image
         * part.
         */
        @JvmStatic fun raiseConcern(authToken: String?, token: String?, userId: RequestBody?, subject: RequestBody?, category: RequestBody?, description: RequestBody?, image: MultipartBody.Part?): Call<ResponseBody> =
            ApiClient.getClient().create(AIOServicesInterface::class.java).raiseConcern(authToken, token, userId, subject, category, description, image)
        // The user and device summary a concern carries as its description.
        @JvmStatic fun getUserInfo(context: Context): String =
            "user_id: " + getUserId(context) + ", username: " + getUsername(context) + ", mobile: " + getUserPhoneNumber(context) +
                ", app_version: " + getAppVersion(context) + ", device: " + Build.MANUFACTURER + " " + Build.MODEL +
                ", android: " + Build.VERSION.RELEASE
    }
}
