/*
 * Handles two jobs, chosen by the constructor used. Built from a DelegatingLogger and a Queue, it
 * acts as an EventLogger: each event packs its arguments into an InvocationHolder and adds it to
 * the queue. Built from a VerifyPhoneActivity, a token and a credential, it acts as the Retrofit
 * callback for a registration request. In that role it either forwards to SignUpActivity or stores
 * the results, sets analytics user ids and starts a login request. The three untyped fields hold
 * different objects in each mode, so each interface only works with its matching constructor; any
 * other pairing fails its casts.
 */
package app.auth

import app.analytics.AnalyticsLogger
import android.content.Intent
import android.view.View
import app.callbacks.ApiResponseCallback
import app.callbacks.StringResources
import app.deposit.DelegatingLogger
import app.deposit.ImageLoader
import com.moengage.core.analytics.MoEAnalyticsHelper
import app.network.ApiClient
import app.storage.prefs.SharedPrefsManager
import com.appsflyer.AppsFlyerLib
import com.wd.games.ApiCalls.AIOServicesInterface
import com.wd.games.SignUpActivity
import com.wd.games.VerifyPhoneActivity
import com.wd.games.model.AIOErrorResponse
import com.wd.games.model.JoshLoginRequestData
import com.wd.games.model.JoshLoginResponseData
import com.wd.games.model.JoshRegisterResponseData
import com.wd.games.util.AIOApplication
import holder.InvocationHolder
import java.util.Date
import java.util.Queue
import logging.EventLogger
import org.java_websocket.exceptions.InvalidDataException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import text.font.ErrorResponseParser

class VerifyPhoneCallback<T> : Callback<T>, EventLogger {
    // Records the call with its arguments in the queue.
    @Suppress("UNCHECKED_CAST")
    fun enqueue2(n: Array<Any?>?) {
        // Needs the logger-mode constructor, since callback is cast to DelegatingLogger and tasks
        // to Queue; with the activity constructor both casts throw ClassCastException.
        val holder = InvocationHolder()
        val arrayOfObjects = n

        val l = System.currentTimeMillis()
        holder.callback = callback as DelegatingLogger?
        holder.arguments = arrayOfObjects
        val string = Thread.currentThread().name
        (tasks as Queue<Any?>).add(holder)
    }

    /**
     * Untyped so that both constructors can share them: callback holds the logger or the
     * credential string, tasks holds the queue or the activity, and publicId holds the logger name
     * or the token.
     */
    @JvmField
    val callback: Any?
    @JvmField
    val tasks: Any?
    @JvmField
    val publicId: String?

    constructor(logger: DelegatingLogger, queue: Queue<*>) {
        // publicId copies the logger's name here, so getName reports the wrapped logger's name
        // rather than a name of its own.
        this.callback = logger
        this.publicId = logger.name
        this.tasks = queue
    }

    constructor(activity: VerifyPhoneActivity, token: String?, credential: String?) {
        // The token placed in publicId is later sent as the set-password token, stored preference
        // and login id; the credential placed in callback is stored and sent with the login
        // request.
        this.tasks = activity
        this.publicId = token
        this.callback = credential
    }

    /**
     * Only the code and the second argument are queued; the string parameter is not recorded.
     */
    override fun onClose(n: Int?, b: Any?, s: String?) {
        val toTypedArray = arrayOf<Any?>(n, b)
        enqueue2(toTypedArray)
    }

    /**
     * Events with nothing to record still queue a holder, with null arguments, so the queue keeps
     * one entry per event.
     */
    override fun onOpen(s: String?) {
        enqueue2(null)
    }

    override fun onError(s: String?, e: Throwable?) {
        enqueue2(null)
    }

    override fun onMessage(`object`: Any?, s: String?) {
        val a: Array<Any?> = arrayOf(`object`)
        enqueue2(a)
    }

    override fun onStart(s: String?) {
        enqueue2(null)
    }

    override fun onProtocolError(s: String?, e: InvalidDataException?) {
        enqueue2(null)
    }

    override fun getName(): String? = this.publicId
    /**
     * Always reports true, whatever mode the instance was built in.
     */
    override fun isRetained(): Boolean = true

    /**
     * A transport failure shows the same registration-failed message as an empty successful body,
     * after hiding the progress indicator.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        val activity = tasks as VerifyPhoneActivity
        val context = activity.context

        activity.dismissProgress()
        activity.errorText.setVisibility(View.VISIBLE)
        activity.errorText.text = activity.resources.getString(StringResources.regsitration_failed)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // A successful status alone is not enough: the body must also be a non-null
        // JoshRegisterResponseData, which the cast below assumes.
        if (response.isSuccessful) {
            var mJoshRegisterResponseData: JoshRegisterResponseData? = null
            mJoshRegisterResponseData = response.body() as JoshRegisterResponseData?
            if (mJoshRegisterResponseData != null) {
                val activity = tasks as VerifyPhoneActivity
                // When the activity was opened with a "set_password" extra, the flow goes on to
                // SignUpActivity with the token and user details. Nothing is stored and no login
                // is made in that case.
                if (activity.intent.hasExtra(
                        "set_password"
                    )
                ) {
                    val intent = Intent(
                        activity.context,
                        SignUpActivity::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("set_password", true)
                    intent.putExtra("set_password_token", publicId)
                    intent.putExtra(
                        "set_password_user_id",
                        mJoshRegisterResponseData.getmUserId()
                    )
                    intent.putExtra(
                        "set_password_user_name",
                        mJoshRegisterResponseData.getmUsername()
                    )
                    AIOApplication.startActivityWithoutAnimation(activity.context, intent)
                } else {
                    // The token and credential saved here are the same values sent in the login
                    // request further down.
                    SharedPrefsManager.getInstance(activity.context); SharedPrefsManager.putStringPref(
                        "aoi_auth_result_user_id_token",
                        publicId
                    )
                    SharedPrefsManager.getInstance(activity.context); SharedPrefsManager.putStringPref(
                        "aoi_auth_result_credential",
                        callback as String?
                    )
                    SharedPrefsManager.getInstance(activity.context)
                    // The device id is passed as the first argument and the key "aoi_device_id" as
                    // the second; putIntPref's order is kept as called.
                    SharedPrefsManager.putIntPref(mJoshRegisterResponseData.getmDeviceId(), "aoi_device_id")
                    SharedPrefsManager.getInstance(activity.context); SharedPrefsManager.putIntPref(
                        mJoshRegisterResponseData.getmOAuthUserId(), "aoi_oauth_user_id"
                    )

                    AIOApplication.setUserId(
                        activity.context,
                        mJoshRegisterResponseData.getmUserId()
                    )

                    // The numeric user id is turned into a string because both analytics libraries
                    // take a string customer id.
                    val userID: String = mJoshRegisterResponseData.getmUserId().toString()
                    MoEAnalyticsHelper.setUniqueId(activity, userID)
                    AppsFlyerLib.getInstance()
                        .setCustomerIdAndLogSession(
                            mJoshRegisterResponseData.getmUserId().toString() + "",
                            activity
                        )
                    activity.errorText.setVisibility(View.GONE)

                    // The toast and the sign-up tracking happen only for a new account; returning
                    // users skip straight to login.
                    if (mJoshRegisterResponseData.isNewSignup()) {
                        AIOApplication.showToast(activity.context, "Registered Successfully!")
                        val registeredOn = Date()
                        AnalyticsLogger.logSignUp(
                            activity.context,
                            mJoshRegisterResponseData.getmUsername(),
                            activity.phoneNumber
                        )
                        ImageLoader.trackRegistration(
                            mJoshRegisterResponseData.getmUserId(),
                            activity.context,
                            activity.phoneNumber,
                            mJoshRegisterResponseData.getmUsername(),
                            mJoshRegisterResponseData.getmUsername()
                        )
                    }

                    // The progress indicator stays up while the login call runs; that call's
                    // result goes to ApiResponseCallback, which is given this instance and the
                    // value 3.
                    activity.showProgress(activity.resources.getString(StringResources.logging_in_progress))
                    val mServerKey: String =
                        activity.resources.getString(StringResources.aoi_server_api_key)
                    val mAIOServicesInterface = ApiClient.getLegacyApiClient()
                        .create(AIOServicesInterface::class.java)
                    mAIOServicesInterface.sendLoginData(
                        mServerKey, JoshLoginRequestData(
                            publicId,
                            callback as String?,
                            AIOApplication.getInstallKey(activity.context)
                        )
                    )
                        .enqueue(ApiResponseCallback(this@VerifyPhoneCallback, 3) as Callback<JoshLoginResponseData>)
                }
            } else {
                // A successful status with an empty body is treated like a failure and keeps the
                // user on this screen.
                val activity = tasks as VerifyPhoneActivity
                activity.dismissProgress()
                activity.errorText.visibility = View.VISIBLE
                activity.errorText.text = activity.resources.getString(StringResources.regsitration_failed)
            }
        } else {
            // For an error status the user is always sent to SignUpActivity. The parsed server
            // message goes along only when the parse gives one.
            val mErrorResponseData: AIOErrorResponse? = ErrorResponseParser.parseError(response)
            val activity = tasks as VerifyPhoneActivity
            val intent: Intent = Intent(
                activity.context,
                SignUpActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            if (mErrorResponseData != null && mErrorResponseData.getmMessage() != null) {
                intent.putExtra(
                    "showerror_key",
                    mErrorResponseData.getmMessage()
                )
            }
            AIOApplication.startActivityWithoutAnimation(activity.context, intent)
        }
    }
}
