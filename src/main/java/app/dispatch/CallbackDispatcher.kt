/*
 * Routes asynchronous results for several screens through one listener class that implements
 * Retrofit's Callback, the Play services Task OnCompleteListener and the TongDun risk callback.
 * The constructor's kind selects a branch, and target is cast to whatever that branch expects: an
 * activity, a fragment, a latch, a coroutine continuation or another dispatcher. Retrofit results
 * (onResponse and onFailure) update banner, sign-up, splash, table and spin-wheel screens and
 * sometimes enqueue the next API call. onComplete chains Firebase phone sign-in into an ID-token
 * fetch and then into a register or login request. onEvent turns the TongDun device result into a
 * fingerprint JSON and caches it on AIOApplication.
 */
package app.dispatch

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import cn.tongdun.mobrisk.TDRiskCallback

import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.x5_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.wd.games.ApiCalls.AIOServicesInterface
import com.wd.games.MainActivity
import com.wd.games.QuizContestLobbyActivity
import com.wd.games.SignUpActivity
import com.wd.games.SplashScreenActivity
import com.wd.games.TeenPattiActivity
import com.wd.games.VerifyPhoneActivity
import com.wd.games.WDLobbyActivity
import com.wd.games.model.AIOUpdateDetailsResponse
import com.wd.games.model.FantasyAllPromotionsResponseData
import com.wd.games.model.JoshFCMTokenUpdateRequestData
import com.wd.games.model.JoshLoginRequestData
import com.wd.games.model.JoshLoginResponseData
import com.wd.games.model.JoshRegisterRequestData
import com.wd.games.util.AIOApplication

import app.callbacks.StringResources
import app.callbacks.DrawableRes
import app.callbacks.TypedCountDownTimer
import app.network.ApiClient
import app.ui2.ContestPagerAdapter
import app.ui2.ItemFragmentStateAdapter
import app.betby.HomeFragment
import app.auth.VerifyPhoneCallback
import app.tasks.DispatchRunnable
import app.async2.SplashAsyncTask
import app.log.AppLogger
import app.storage.prefs.AppInitializer
import text.font.ErrorResponseParser
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import logging.ErrorLogger
import kotlinx.coroutines.CancellableContinuation
import app.text.StringUtils
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import androidx.fragment.app.g_2

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

/**
 * Shared Task, Retrofit and TongDun risk listener; [kind] selects which screen flow [target] belongs to.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher<T>(val target: Any, val kind: Int) : OnCompleteListener<T>, Callback<T>, TDRiskCallback {

    /**
     * Each kind casts target to a different type, so a dispatcher built with the wrong pairing
     * fails here with ClassCastException. Kinds 0 and the else branch draw banners, 1 finishes
     * sign-up login, 2 compares app versions on the splash screen, 3 loads tables and 4 drives the
     * spin wheel.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            0 -> {
                if (response.isSuccessful) {
                    Log.d("com.wd.games.QuizContestLobbyActivity",
                        "getAllBannersForPageApiCall Success - " + response.body()!!.toString())
                    // The cast is unchecked because Retrofit's generic type is erased, and the
                    // list is passed on without inspecting its elements.
                    val list = response.body() as List<Nothing>
                    val activity = target as QuizContestLobbyActivity
                    if (list.isNotEmpty()) {
                        // addAll appends to myContests without clearing it, so a second successful
                        // response adds its banners after the first set.
                        activity.myContests.addAll(list)
                        val adapter = ContestPagerAdapter(activity.supportFragmentManager, list,
                            "com.wd.games.QuizContestLobbyActivity", "Fantasy Lobby Banner")
                        activity.bannerPager.adapter = adapter
                        activity.bannerShimmer.visibility = View.GONE
                        activity.bannerErrorText.visibility = View.GONE
                    } else {
                        activity.bannerShimmer.visibility = View.GONE
                        activity.bannerErrorText.visibility = View.VISIBLE
                        activity.bannerErrorText.text =
                            activity.activity.resources.getString(StringResources.empty_banners)
                    }
                } else {
                    // When the error body cannot be parsed, no toast is shown, but the banner
                    // error state below is still applied.
                    val errorResponse = ErrorResponseParser.parse(response)
                    if (errorResponse != null) {
                        AIOApplication.showLongToast((target as QuizContestLobbyActivity).activity, errorResponse.getmMessage())
                    }
                    (target as QuizContestLobbyActivity).showBannerError()
                }
            }
            1 -> {
                val activity = target as SignUpActivity
                val context = activity.activity
                // The progress dialog is dismissed before the branch, so both outcomes start
                // without it; the success path opens a new one for the follow-up call.
                activity.dismissProgress()
                if (response.isSuccessful) {
                    val loginResponse = response.body() as JoshLoginResponseData
                    // The token, username and user id are stored first, because the analytics
                    // calls below read them back from AIOApplication.
                    AIOApplication.setLoginToken(context, loginResponse.getmLoginToken())
                    AIOApplication.setUsername(context, loginResponse.getmUsername())
                    AIOApplication.setUserId(context, loginResponse.getmUserId())
                    AIOApplication.setAnalyticsUserProperties(context)
                    AIOApplication.logLogin(context, "Username & Password")
                    AIOApplication.logSignUp(context)
                    AIOApplication.logFinishRegistration(context, "" + AIOApplication.getUserId(context))
                    // The lambda trims any character at or below a space from both ends, so a
                    // selected code of "91" becomes "+91".
                    val strThisPhoneNumber = "+" + activity.countryCodePicker.selectedCountryCode.trim { it <= ' ' }
                    val phoneNumber = StringUtils.getTrimmedText(activity.phoneNumberField)
                    activity.showProgress("Checking for updates & logging in")
                    val callAioServices = ApiClient.getLegacyApiClient().create(AIOServicesInterface::class.java)
                    // The login response is not the end of the flow: an update-details request
                    // goes out next, with the stored auth token and the fixed package name.
                    val call1 = callAioServices.getUpdateDetailsApi(context.resources.getString(StringResources.aoi_server_api_key),
                        AIOApplication.getLoginAuthToken(context), "com.wd.games")
                    val myObj = g_2(activity, "", strThisPhoneNumber, phoneNumber, "Signup Screen")
                    call1.enqueue(myObj)
                } else {
                    // strErrorCode is filled in both branches below, so its initial empty value is
                    // never the one that gets logged.
                    val strErrMsg: String
                    var strErrorCode = ""
                    val errorResponse = ErrorResponseParser.parse(response)
                    if (errorResponse != null) {
                        strErrMsg = errorResponse.getmMessage()
                        strErrorCode = errorResponse.getmErrorCode()
                        Log.d("com.wd.games.SignUpActivity",
                            "getRegisterLoginApiCall UnSuccessfull - " + response.errorBody())
                    } else {
                        // Without a parseable error body, the generic message is used and the HTTP
                        // status becomes the error code, for example "500".
                        strErrMsg = activity.resources.getString(StringResources.server_not_responding)
                        strErrorCode = response.code().toString()
                    }
                    AIOApplication.logLoginError(context, strErrMsg, strErrorCode)
                    activity.errorText.visibility = View.VISIBLE
                    activity.errorText.text = strErrMsg
                }
            }
            2 -> {
                if (response.isSuccessful) {
                    val activity = target as SplashScreenActivity
                    // The response is stored on the activity, and the version check below reads it
                    // back from there.
                    activity.updateDetails = response.body() as AIOUpdateDetailsResponse?
                    try {
                        val packageInfo2 = activity.packageManager.getPackageInfo(activity.packageName, 0)
                        val version2 = packageInfo2.versionCode
                        val latestVersion = activity.updateDetails.getmVersionId()
                        // For example, a server version of 270 against an installed versionCode of
                        // 268 sends the splash flow to the update stage with progress set to 100;
                        // equal or older server versions go to the new-install check at 35.
                        if (latestVersion > version2) {
                            activity.stage = "go_to_update_activity"
                            val splashTask = SplashAsyncTask(activity, 5)
                            splashTask.execute(100)
                            activity.animateProgress(100)
                        } else {
                            activity.stage = "check_new_install"
                            val splashTask = SplashAsyncTask(activity, 5)
                            splashTask.execute(35)
                            activity.animateProgress(35)
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        activity.stage = "check_new_install"
                        val splashTask = SplashAsyncTask(activity, 5)
                        splashTask.execute(35)
                        activity.animateProgress(35)
                    }
                } else {
                    Log.d("com.wd.games.SplashScreenActivity",
                        "getRegisterInstallApiCall Unsuccessfull - " + response.errorBody())
                    // HTTP 401 sends the user to sign-up; every other error status falls back to
                    // the new-install stage at 35.
                    if (response.code() == 401) {
                        (target as SplashScreenActivity).openSignUp()
                    } else {
                        val activity = target as SplashScreenActivity
                        activity.stage = "check_new_install"
                        val splashTask = SplashAsyncTask(activity, 5)
                        splashTask.execute(35)
                        activity.animateProgress(35)
                    }
                }
            }
            3 -> {
                val activity = target as TeenPattiActivity
                // The loading flag is cleared before any branch, and the failure path in onFailure
                // clears it too.
                activity.isLoadingTables = false
                if (response.isSuccessful) {
                    // A null body and an empty list are both handled as "no tables": the empty
                    // label is shown and the shared table list is reset.
                    if (response.body() != null && (response.body() as List<*>).size > 0) {
                        activity.shimmerLayout.visibility = View.GONE
                        activity.hotDealsRecycler.visibility = View.VISIBLE
                        activity.techIssueLayout.visibility = View.GONE
                        // The shared table list is filled first because populateTables is called
                        // right after it.
                        AIOApplication.populateBootPurchaseTables(response.body() as List<Nothing>)
                        activity.populateTables()
                    } else {
                        activity.emptyTablesLabel.visibility = View.VISIBLE
                        // An empty list replaces any tables left from an earlier load.
                        AIOApplication.populateBootPurchaseTables(ArrayList())
                        activity.shimmerLayout.visibility = View.GONE
                    }
                } else {
                    activity.techIssueLayout.visibility = View.VISIBLE
                    AIOApplication.populateBootPurchaseTables(ArrayList())
                    activity.shimmerLayout.visibility = View.GONE
                }
            }
            4 -> {
                val activity = target as WDLobbyActivity
                val activity2 = activity.lobbyActivity
                // The progress dialog is dismissed for every outcome, including error statuses,
                // which otherwise change nothing on the screen.
                AIOApplication.dismissProgressDialog()
                if (response.isSuccessful) {
                    if (response.body() != null && (response.body() as List<*>).size > 0) {
                        Log.d("com.wd.games.WDLobbyActivity",
                            "getAllPromotionsApiCall Success - " + response.body()!!.toString())
                        val items = response.body() as List<FantasyAllPromotionsResponseData>
                        // cachedItems is a shared list on AIOApplication; it is cleared and
                        // refilled, so other readers see only the latest promotions.
                        val finalItems = AIOApplication.cachedItems
                        finalItems.clear()
                        finalItems.addAll(items)
                        val currentTime = System.currentTimeMillis() / 1000
                        // Only the first promotion controls the wheel. Both values are whole
                        // seconds: a next-availability of 12,345,678 ms gives 12,345.
                        val redeemTime = (finalItems[0] as FantasyAllPromotionsResponseData).promotionNextAvailabilty / 1000
                        val isTimerExpired = currentTime >= redeemTime
                        // The spin button is enabled only when that promotion is redeemable and
                        // its availability time has been reached.
                        if ((finalItems[0] as FantasyAllPromotionsResponseData).isRedeemable && isTimerExpired) {
                            WDLobbyActivity.setupSpinWheel(activity)
                            activity.spinButton!!.isEnabled = true
                            activity.disableView.visibility = View.GONE
                            activity.nextSpinLayout.visibility = View.GONE
                            activity.spinButton!!.visibility = View.VISIBLE
                        } else {
                            // The request flag is reset here, so the wheel layout is forced
                            // visible only once per request.
                            if (MainActivity.spinWheelRequested) {
                                MainActivity.spinWheelRequested = false
                                activity.spinWheelLayout!!.visibility = View.VISIBLE
                                // The countdown state is used only when the promotion is both not
                                // redeemable and not yet available; the mixed cases leave the
                                // layout as it is.
                                if (!(finalItems[0] as FantasyAllPromotionsResponseData).isRedeemable && !isTimerExpired) {
                                    activity.disableView.visibility = View.VISIBLE
                                    activity.nextSpinLayout.visibility = View.VISIBLE
                                    activity.spinButton!!.visibility = View.GONE
                                    WDLobbyActivity.setupSpinWheel(activity)
                                    activity.spinButton!!.isEnabled = false
                                    val myCountDownTimer = activity.countDownTimer
                                    if (myCountDownTimer != null) {
                                        // The previous timer is cancelled so that two timers never
                                        // update the same activity.
                                        myCountDownTimer.cancel()
                                    }
                                    var strFormattedTime: String
                                    val currentTimeMills = System.currentTimeMillis()
                                    // Next availability truncated to whole seconds
                                    val redeemTimeMills =
                                        (finalItems[0] as FantasyAllPromotionsResponseData).promotionNextAvailabilty / 1000 * 1000
                                    // With 12,345,000 ms of availability and a clock of 12,300,000
                                    // ms, the difference is 45,000 ms, which gives a 45-second
                                    // countdown.
                                    val timeDiffMills = redeemTimeMills - currentTimeMills
                                    if (timeDiffMills > 0) {
                                        // The timer counts down the remaining milliseconds in
                                        // 1-second ticks, and the started instance is kept on the
                                        // activity so that the next response can cancel it.
                                        val countDownTimer = TypedCountDownTimer(13, timeDiffMills, 1000L, activity)
                                        activity.countDownTimer = countDownTimer.start()
                                    } else {
                                        // When the time has already passed, the heading shows
                                        // zeros instead of starting a timer.
                                        strFormattedTime = "00:00:00"
                                        activity.spinWheelHeading.text = strFormattedTime
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Every kind other than 0 to 4 lands here and is treated as a HomeFragment banner
                // response.
                if (response.isSuccessful) {
                    Log.d("te.k",
                        "getAllBannersForPageApiCall Success - " + response.body()!!.toString())
                    val list = response.body() as List<Nothing>
                    val activity = target as HomeFragment
                    // The response can arrive after the fragment is detached; the guard skips all
                    // view work then, because activity!! below would throw.
                    if (activity.isAdded()) {
                        if (list.isNotEmpty()) {
                            val adapter = ItemFragmentStateAdapter(activity.childFragmentManager, list, activity.pageType)
                            activity.bannerPager.adapter = adapter
                            // The old indicator dots are removed so that the number of dots
                            // matches the new adapter.
                            activity.pagerDots.removeAllViews()
                            // There is one dot per page the adapter reports, so 3 banners produce
                            // 3 dots.
                            val dotsCount = activity.bannerPager.adapter!!.count
                            val dots = arrayOfNulls<ImageView>(dotsCount)
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // setMargins takes raw pixels, so each dot gets 8 px on the left and
                            // right whatever the screen density.
                            params.setMargins(8, 0, 8, 0)
                            for (i in 0 until dotsCount) {
                                // Dots are created with the application context rather than the
                                // activity, and all of them share one LayoutParams instance.
                                dots[i] = ImageView(activity.activity!!.applicationContext)
                                dots[i]!!.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        activity.activity!!.applicationContext,
                                        DrawableRes.unselector_carousel_page_indicator
                                    )
                                )
                                dots[i]!!.layoutParams = params
                                activity.pagerDots.addView(dots[i])
                            }
                            activity.bannerShimmer.visibility = View.GONE
                            activity.loadingBannerLabel.visibility = View.GONE
                            activity.bannersAreaView.visibility = View.VISIBLE
                            activity.bannerPager.visibility = View.VISIBLE
                        } else {
                            activity.bannerShimmer.visibility = View.GONE
                            activity.bannersAreaView.visibility = View.GONE
                            activity.bannerPager.visibility = View.GONE
                            // When the list is empty, the loading label is reused to show the
                            // empty-banners text, while the pager and banner area are hidden.
                            activity.loadingBannerLabel.text =
                                activity.context.resources.getString(StringResources.empty_banners)
                        }
                    }
                } else {
                    // Error statuses only produce a toast; the banner views keep their current
                    // state.
                    val errorResponse = ErrorResponseParser.parse(response)
                    if (errorResponse != null) {
                        AIOApplication.showLongToast((target as HomeFragment).context,
                            errorResponse.getmMessage())
                    }
                }
            }
        }
    }

    /**
     * Transport failures mirror onResponse kind by kind, so each screen ends up in the same state
     * it takes for an error response.
     */
    override fun onFailure(call: Call<T>, e: Throwable) {
        when (kind) {
            0 -> {
                (target as QuizContestLobbyActivity).showBannerError()
            }
            1 -> {
                val c = target as SignUpActivity
                val context = c.activity
                c.dismissProgress()
                ErrorLogger.logFailure(e, StringBuilder("getRegisterLoginApiCall UnSuccessfull - "),
                    "com.wd.games.SignUpActivity")
                // No server error code exists for a transport failure, so an empty code is logged
                // along with the exception message.
                AIOApplication.logLoginError(c.activity, e.localizedMessage, "")
                AIOApplication.showShortToast(c.activity, e.localizedMessage)
            }
            2 -> {
                // A network failure on the splash screen is not fatal: the flow continues to the
                // new-install stage at 35, as it does for non-401 errors.
                ErrorLogger.logFailure(e, StringBuilder("getRegisterInstallApiCall Failure - "),
                    "com.wd.games.SplashScreenActivity")
                val activity = target as SplashScreenActivity
                activity.stage = "check_new_install"
                val splashTask = SplashAsyncTask(activity, 5)
                splashTask.execute(35)
                activity.animateProgress(35)
            }
            3 -> {
                // These steps are the same as the error-status branch of onResponse kind 3, so a
                // failed call also leaves the tables empty and the issue layout visible.
                val activity = (target as TeenPattiActivity)
                activity.isLoadingTables = false
                activity.techIssueLayout.visibility = View.VISIBLE
                AIOApplication.populateBootPurchaseTables(ArrayList())
                activity.shimmerLayout.visibility = View.GONE
                ErrorLogger.logFailure(e, StringBuilder("getLobbyCardListApiCall UnSuccessfull - "),
                    "com.wd.games.TeenPattiActivity")
            }
            // Only the progress dialog is dismissed; the spin-wheel views stay as they were.
            4 -> {
                val activity = (target as WDLobbyActivity).lobbyActivity
                AIOApplication.dismissProgressDialog()
            }
            else -> {
                (target as HomeFragment).showBannerError()
            }
        }
    }

    /**
     * Called with the TongDun risk result; target must be the AppInitializer that keeps the raw
     * result and its sections.
     */
    override fun onEvent(jsonObject: JSONObject?) {
        val initializer = target as AppInitializer
        initializer.deviceInfo = jsonObject
        initializer.deviceInfo!!.optString("device_id")
        // The risk label and device detail objects are taken from the raw result and read
        // throughout the fingerprint below, so a result lacking either one throws inside the try
        // block.
        initializer.riskLabel = initializer.deviceInfo!!.optJSONObject("device_risk_label")
        initializer.deviceDetail = initializer.deviceInfo!!.optJSONObject("device_detail")
        // Device fingerprint assembled from the TongDun risk result
        val fingerprint = JSONObject()
        try {
            val source = JSONObject()
            // The source block describes the app itself using fixed values, not values read from
            // the package manager.
            source.put("type", "android")
            val sourceDetails = JSONObject()
            sourceDetails.put("packageName", "com.wd.games")
            sourceDetails.put("appVersion", "1.0.268")
            sourceDetails.put("buildNumber", 268)
            source.put("details", sourceDetails)
            val androidHardware = JSONObject()
            val build = JSONObject()
            build.put("brand", initializer.deviceInfo!!.optString("brand"))
            build.put("manufacturer", initializer.deviceInfo!!.optString("manufacturer"))
            build.put("model", initializer.deviceDetail!!.optString("model"))
            build.put("hardware", initializer.deviceDetail!!.optString("hardware"))
            // The bootloader is always reported as "unknown", since the risk result supplies no
            // value for it.
            build.put("bootloader", "unknown")
            build.put("fingerprint", initializer.deviceDetail!!.optString("fingerprint"))
            build.put("product", initializer.deviceDetail!!.optString("product"))
            build.put("gsfId", initializer.deviceDetail!!.optString("gsfId"))
            build.put("androidId", initializer.deviceDetail!!.optString("androidId"))
            build.put("xposed", initializer.deviceDetail!!.optString("xposed"))
            build.put("root", initializer.riskLabel!!.optString("root"))
            build.put("emulator", initializer.riskLabel!!.optString("emulator"))
            build.put("vpn", initializer.riskLabel!!.optString("vpn"))
            // JSONObject.put replaces an existing key, so this risk-label value overwrites the
            // device-detail "xposed" value written above.
            build.put("xposed", initializer.riskLabel!!.optString("xposed"))
            build.put("allowMockLocation", initializer.deviceDetail!!.optString("allowMockLocation"))
            val display = JSONObject()
            // The "density" field is filled from the screenInches value, not from a display
            // density.
            display.put("density", initializer.deviceDetail!!.optString("screenInches"))
            // Width starts at "0" so that it has a value if the split below throws before
            // assigning it.
            var width = "0"
            var height: String
            try {
                // A value like "1080x2340" gives width "1080" and height "2340". A value without
                // an "x" splits into one piece, so reading index 1 throws; the catch then sets
                // height to "0" and width keeps the first piece.
                val resolution = Pattern.compile("x")
                    .split(initializer.deviceDetail!!.optString("screenResolution").toString())
                if (resolution.size > 0) {
                    width = resolution[0].toString()
                    height = resolution[1].toString()
                } else {
                    height = "0"
                    width = "0"
                }
            } catch (e: Exception) {
                height = "0"
            }
            display.put("width", width)
            display.put("height", height)
            val cpu = JSONObject()
            cpu.put("cores", initializer.deviceDetail!!.optString("coresCount"))
            cpu.put("architecture", initializer.deviceDetail!!.optString("cpuProcessor"))
            val supportedAbis = JSONArray()
            try {
                // A value like "arm64-v8a,armeabi-v7a" adds two entries. An empty value adds one
                // empty string, because Pattern.split returns the input itself when nothing
                // matches.
                val abiTypes = Pattern.compile(",")
                    .split(initializer.deviceDetail!!.optString("abiType").toString())
                if (abiTypes.size > 0) {
                    for (abi in abiTypes) {
                        supportedAbis.put(abi)
                    }
                }
            } catch (e: Exception) {
                // Keep whatever ABIs were collected
            }
            cpu.put("supported_abis", supportedAbis)
            val storage = JSONObject()
            storage.put("availableMemory", initializer.deviceDetail!!.optString("availableMemory"))
            storage.put("availableStorage", initializer.deviceDetail!!.optString("availableStorage"))
            storage.put("internal_storage_path", initializer.deviceDetail!!.optString("filesAbsolutePath"))
            androidHardware.put("build", build)
            androidHardware.put("display", display)
            androidHardware.put("cpu", cpu)
            androidHardware.put("storage", storage)
            fingerprint.put("source", source)
            fingerprint.put("androidHardware", androidHardware)
            val locales = JSONObject()
            locales.put("languages", initializer.deviceDetail!!.optString("language"))
            locales.put("timezone", initializer.deviceDetail!!.optString("timezone"))
            locales.put("country", initializer.deviceDetail!!.optString("country"))
            fingerprint.put("locales", locales)
            // The finished fingerprint is handed to the main thread together with the initializer,
            // through a DispatchRunnable created with code 9.
            Handler(Looper.getMainLooper()).post(DispatchRunnable(9, initializer, fingerprint))
            AppLogger.log(
                    AppInitializer::class.java.name,
                    fingerprint.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log(
                    AppInitializer::class.java.name,
                    e.toString())
        }
        // This runs after the try block, so the cached fingerprint is stored even if building
        // stopped partway, holding whatever sections were added before the exception.
        AIOApplication.cachedJson = fingerprint
    }

    /**
     * The kind numbers here are independent of onResponse. 0 releases a latch, 1 sends the
     * messaging token, 2 handles the ID token after phone sign-in, 3 handles phone sign-in, and
     * any other value resumes the coroutine awaiting the task.
     */
    override fun onComplete(task: Task<T>) {
        // target's type differs for each kind, and kind 2 expects another CallbackDispatcher whose
        // own target is the phone-verification activity.
        when (kind) {
            // A thread waiting on the latch is released when the task finishes, whether it
            // succeeded or failed.
            0 -> {
                (target as CountDownLatch).countDown()
            }
            1 -> {
                // If no messaging token is available, the splash flow skips the token upload and
                // moves straight to the next activity at full progress.
                if (!task.isSuccessful) {
                    Log.w("com.wd.games.SplashScreenActivity", "Fetching FCM registration token failed", task.exception)
                    val asyncTaskRunnable = target as DispatchRunnable
                    val activity = (asyncTaskRunnable.owner as SplashScreenActivity)
                    activity.stage = "go_to_next_activity"
                    val splashTask = SplashAsyncTask(activity, 5)
                    splashTask.execute(100)
                    activity.animateProgress(100)
                } else {
                    // The version sent to the server stays 0 if the app's own package info cannot
                    // be read.
                    var versionNumber = 0
                    val asyncTaskRunnable = target as DispatchRunnable
                    val activity = (asyncTaskRunnable.owner as SplashScreenActivity)
                    try {
                        versionNumber = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                    // The task result is cast to a nullable String, so a null token is still sent
                    // in the update request.
                    val token = task.result as String?
                    val apiKey = activity.resources.getString(StringResources.aoi_server_api_key)
                    val installKey = AIOApplication.getInstallKey(activity.activity)
                    val callAioServices = ApiClient.getLegacyApiClient().create(AIOServicesInterface::class.java)
                    val call1 =
                        callAioServices.sendFcmTokenUpdateData(apiKey, JoshFCMTokenUpdateRequestData("fcm", token, installKey, versionNumber))
                    call1.enqueue(x5_2(21, this, token))
                }
            }
            2 -> {
                if (task.isSuccessful) {
                    // This dispatcher was created in kind 3 with the kind-3 dispatcher as its
                    // target, so the activity is reached through two target hops.
                    val verificationActivity = (target as CallbackDispatcher<*>).target as VerifyPhoneActivity
                    val result = task.result as GetTokenResult
                    val idToken = result.token
                    // The ID token is stored in storedVerificationId, and the login branch below
                    // reads it back from there.
                    verificationActivity.storedVerificationId = idToken
                    Log.d("asisi REGISTER",
                        "User UUID - \n\n"
                            + (AIOApplication.getAuthStateHolder(verificationActivity.context) as FirebaseUser).uid
                            + "\n\n--Phone =\n\n"
                            + (AIOApplication.getAuthStateHolder(verificationActivity.context) as FirebaseUser).phoneNumber
                            + "\n\n--username -\n\n"
                            + (AIOApplication.getAuthStateHolder(verificationActivity.context) as FirebaseUser).displayName
                            + "\n\n--userproviderid -\n\n"
                            + (AIOApplication.getAuthStateHolder(verificationActivity.context) as FirebaseUser).providerId
                    )
                    verificationActivity.errorText.visibility = View.GONE
                    // The comparison ignores case: arriving from sign-up registers a new account,
                    // and any other screen logs in.
                    if (verificationActivity.fromScreen.equals("com.wd.games.SignUpActivity", ignoreCase = true)) {
                        // Concatenating with an empty string turns the stored credential into
                        // text; a null credential becomes "null".
                        val credentials = "" + verificationActivity.verificationRecord
                        verificationActivity.setDialogMessage(verificationActivity.resources.getString(StringResources.registering_in))
                        // Without a network connection, no request is made; the dialog is closed
                        // and the no-internet message is shown.
                        if (AIOApplication.isNetworkAvailable(verificationActivity.context)) {
                            val callAioServices = ApiClient.getLegacyApiClient().create(AIOServicesInterface::class.java)
                            val apiKey = verificationActivity.resources.getString(StringResources.aoi_server_api_key)
                            val installKey = AIOApplication.getInstallKey(verificationActivity.context)
                            val promoCode = verificationActivity.promoCode
                            // A new promotion code is generated on every attempt, so a retry sends
                            // a different code.
                            val promotionCode = VerifyPhoneActivity.generateRandomCode()
                            val fingerprintRequestId = AIOApplication.getFingerprintRequestId(verificationActivity.context)
                            val fingerprintRequestId2 = AIOApplication.getFingerprintRequestId2(verificationActivity.context)
                            val uniqueAdId = AIOApplication.getUniqueAdId(verificationActivity.context)
                            // A promo code made only of whitespace counts as empty and is sent as
                            // null.
                            val options2 = if (!promoCode.trim { it <= ' ' }.equals("", ignoreCase = true))
                                JoshRegisterRequestData(idToken, installKey, credentials, true, promoCode, promotionCode)
                            else
                                JoshRegisterRequestData(idToken, installKey, credentials, true, null, promotionCode)
                            // Only entries with a non-null key and a non-null value are copied
                            // into the attribution map.
                            if (AIOApplication.mapCache != null) {
                                val attributionMap = HashMap<String, Any?>()
                                for (key in AIOApplication.mapCache.keys) {
                                    if (key != null && AIOApplication.mapCache
                                            .get(key) != null
                                    ) {
                                        attributionMap[key] = AIOApplication.mapCache
                                            .get(key)
                                        // A "stag" key, matched without regard to case, is also
                                        // copied into its own field on the request, in addition to
                                        // the map.
                                        if (key.equals("stag", ignoreCase = true)) options2.setStag(
                                            AIOApplication.mapCache
                                                .get(key).toString())
                                    }
                                }
                                options2.setUtm_data(attributionMap)
                            }
                            val call1 = callAioServices.sendRegisterData(apiKey, fingerprintRequestId,
                                fingerprintRequestId2, uniqueAdId, options2)
                            // The register response goes to VerifyPhoneCallback together with the
                            // ID token and the credential text.
                            call1.enqueue(VerifyPhoneCallback(verificationActivity, idToken, credentials))
                        } else {
                            verificationActivity.dismissProgress()
                            verificationActivity.errorText.visibility = View.VISIBLE
                            verificationActivity.errorText.text =
                                verificationActivity.resources.getString(StringResources.no_internet_err)
                        }
                    } else {
                        // idToken2 is the same token stored at the top of this branch, read back
                        // from the activity.
                        val idToken2 = verificationActivity.storedVerificationId
                        val credentials2 = "" + verificationActivity.verificationRecord
                        if (AIOApplication.isNetworkAvailable(verificationActivity.context)) {
                            verificationActivity.setDialogMessage(verificationActivity.resources.getString(StringResources.logging_in_progress))
                            val apiKey = verificationActivity.resources.getString(StringResources.aoi_server_api_key)
                            val installKey = AIOApplication.getInstallKey(verificationActivity.context)
                            val callAioServices = ApiClient.getLegacyApiClient().create(AIOServicesInterface::class.java)
                            val options2 = JoshLoginRequestData(idToken2, credentials2, installKey)
                            val call2 = callAioServices.sendLoginData(apiKey, options2)
                            // The login response callback is built from the activity and the ID
                            // token, with code 24.
                            val c: Callback<JoshLoginResponseData> = b5_2(24, verificationActivity, idToken2)
                            call2.enqueue(c)
                        } else {
                            verificationActivity.dismissProgress()
                            verificationActivity.errorText.visibility = View.VISIBLE
                            verificationActivity.errorText.text =
                                verificationActivity.resources.getString(StringResources.no_internet_err)
                        }
                    }
                } else {
                    // A failed token fetch closes the dialog and shows a generic error; no request
                    // is sent.
                    val verificationActivity = (target as CallbackDispatcher<*>).target as VerifyPhoneActivity
                    val activity = verificationActivity.context
                    verificationActivity.dismissProgress()
                    verificationActivity.errorText.text =
                        verificationActivity.resources.getString(StringResources.something_went_wromg)
                    verificationActivity.errorText.visibility = View.VISIBLE
                }
            }
            3 -> {
                val vp = (target as VerifyPhoneActivity)
                // The verifying flag is cleared before the result is checked, so it is reset on
                // both success and failure.
                vp.isVerifying = false
                if (task.isSuccessful) {
                    val context = vp.context
                    val strThisPhoneNumber = vp.fullPhoneNumber
                    val bundle = Bundle()
                    // The full phone number is sent as an analytics event parameter before the
                    // token is fetched.
                    bundle.putString("continue_registration_mobileno", strThisPhoneNumber)
                    AIOApplication.logEvent(context, "continue_registration", bundle)
                    vp.errorText.visibility = View.GONE
                    Log.d("com.wd.games.VerifyPhoneActivity", "signInWithPhoneAuthCredential:success")
                    // The credential kept here is later turned into text and sent as the
                    // credentials field of the register or login request.
                    vp.verificationRecord = (task.result as AuthResult).credential
                    val user = AIOApplication.getAuthStateHolder(vp.context)
                    // Fetch the ID token without forcing a refresh
                    val tokenTask = (user as FirebaseUser)
                        .getIdToken(false) as Task<Any?>
                    // The token result comes back to a new dispatcher with kind 2, whose target is
                    // this dispatcher, which is how kind 2 reaches the activity.
                    tokenTask.addOnCompleteListener(CallbackDispatcher(this, 2))
                } else {
                    vp.dismissProgress()
                    // Sign in failed, display a message and update the UI
                    Log.w("com.wd.games.VerifyPhoneActivity", "signInWithPhoneAuthCredential:failure", task.exception)
                    // Any sign-in failure, whatever its cause, is shown to the user as an invalid
                    // OTP.
                    vp.errorText.text = vp.resources.getString(StringResources.invalid_otp)
                    vp.errorText.visibility = View.VISIBLE
                }
            }
            else -> {
                // Connects a Play services Task to a suspended coroutine: an exception takes
                // priority and resumes with failure, cancellation cancels the continuation, and
                // anything else resumes with the task's result.
                val e = task.exception
                if (e == null) {
                    // Cancellation is checked only when there is no exception, and the
                    // continuation is cancelled with a null cause.
                    if (task.isCanceled) (target as CancellableContinuation<Any?>).cancel(null) else {
                        (target as CancellableContinuation<Any?>).resume(task.result)
                    }
                } else {
                    (target as CancellableContinuation<Any?>).resumeWith(Result.failure(e))
                }
            }
        }
    }
}
