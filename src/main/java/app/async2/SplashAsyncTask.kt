// Type 0 is JobIntentService's own work loop, which reaches the service's package-private members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.async2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.core.app.JobIntentService
import com.caverock.androidsvg.SVGImageView
import com.caverock.androidsvg.SVGParseException
import com.google.android.gms.internal.ads.dn
import com.google.android.gms.internal.ads.r8_2
import com.google.android.gms.internal.ads.wh
import com.google.android.gms.internal.ads.zk
import com.google.android.gms.internal.ads.zzcj
import com.google.android.gms.internal.firebase_auth_api.h2_2
import com.google.android.gms.internal.firebase_auth_api.l8_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.wd.games.AccountActivity
import com.wd.games.ApiCalls.AIOServicesInterface
import com.wd.games.DepositActivityNew
import com.wd.games.SignUpActivity
import com.wd.games.SplashScreenActivity
import com.wd.games.UpdateAppActivity
import com.wd.games.WDLobbyActivity
import com.wd.games.model.AIORefreshTokenResponseData
import com.wd.games.model.JoshGenericOnlyStatusResponseData
import com.wd.games.util.AIOApplication
import com.caverock.androidsvg.SVG
import app.analytics.AnalyticsProperties
import app.log.BaseOptionsHelper
import app.storage.prefs.SharedPrefsManager
import app.network.ApiClient
import app.tasks.DispatchRunnable
import app.dispatch.CallbackDispatcher
import app.callbacks.AccountResponseCallback
import app.callbacks.ApiResponseCallback
import app.callbacks.EmptyMediaScanListener
import app.callbacks.StringResources
import ads.core.AdUrlBuilder
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Callback

/**
 * One AsyncTask that runs one of several unrelated jobs, picked by taskType. The same value also
 * fixes what target is cast to: 0 a JobIntentService, 1 an SVGImageView, 2 an AdUrlBuilder, 3 an
 * AccountActivity, 4 a DepositActivityNew, and any other value a SplashScreenActivity.
 * doInBackground does the work, and onPostExecute delivers the result for the same type on the
 * main thread. A mismatched target fails with ClassCastException at its first cast. This class
 * starts type 5 itself to step through the splash stages.
 */
class SplashAsyncTask : AsyncTask<Any?, Any?, Any?> {
    /**
     * Receiver of every job, kept as Any and cast on each use, so it must match taskType for the
     * whole life of the task.
     */
    @JvmField
    val target: Any

    /**
     * Read again in every callback; changing it after execute would make onPostExecute take a
     * different branch from the one doInBackground ran.
     */
    @JvmField
    var taskType: Int

    /**
     * General constructor, and the only way to create types 0, 4 and 5, which have no dedicated
     * constructor.
     */
    constructor(target: Any, taskType: Int) {
        this.target = target
        this.taskType = taskType
    }

    /**
     * Type 1: parses an SVG stream passed to execute and gives the result to this view.
     */
    constructor(svgImageView: SVGImageView) {
        this.target = svgImageView
        this.taskType = 1
    }

    /**
     * Type 2: builds the ad URL string for this builder and loads it into its web view.
     */
    constructor(adUrlBuilder: AdUrlBuilder) {
        this.target = adUrlBuilder
        this.taskType = 2
    }

    /**
     * Type 3: prepares and uploads the profile picture at the activity's imagePath.
     */
    constructor(accountActivity: AccountActivity) {
        this.target = accountActivity
        this.taskType = 3
    }

    /**
     * Runs on AsyncTask's worker thread, and its return value becomes onPostExecute's argument.
     * Each branch's result must therefore match the cast its onPostExecute branch makes: SVG for
     * 1, String for 2 and Boolean for 4.
     */
    override fun doInBackground(vararg params: Any?): Any? {
        when (taskType) {
            0 -> {
                // Handles queued work one item at a time until nothing is left.
                while (true) {
                    // Work comes from mJobImpl when it is set, otherwise from mCompatQueue.
                    val dequeueWork = if ((target as JobIntentService).mJobImpl != null) {
                        (target as JobIntentService).mJobImpl!!.dequeueWork()
                    } else {
                        // The size check and removal happen under the queue's lock, so no other
                        // holder of that lock can change the list between them; removeAt(0) takes
                        // the oldest item first.
                        synchronized((target as JobIntentService).mCompatQueue) {
                            if ((target as JobIntentService).mCompatQueue.size > 0) {
                                (target as JobIntentService).mCompatQueue.removeAt(0)
                            } else {
                                null
                            }
                        }
                    }
                    // An empty queue ends the task, and its completion then leads to
                    // processorFinished in onPostExecute.
                    if (dequeueWork == null) {
                        return null
                    }
                    (target as JobIntentService).onHandleWork(dequeueWork.getIntent())
                    // complete runs only after onHandleWork returns normally for that item.
                    dequeueWork.complete()
                }
            }

            1 -> {
                // params[0] must be an InputStream; this branch owns it and closes it whatever the
                // parse outcome.
                val svgInputStream = params[0] as InputStream
                try {
                    return try {
                        SVG.getFromInputStream(svgInputStream)
                    } catch (e: SVGParseException) {
                        // A parse error is logged and yields null, which onPostExecute passes on
                        // to setSVG.
                        Log.e("SVGImageView", "Parse error loading URI: " + e.message)
                        null
                    }
                } finally {
                    // Close failures are ignored, so they cannot replace the parsed SVG or the
                    // null returned above.
                    try {
                        svgInputStream.close()
                    } catch (ignored: IOException) {
                    }
                }
            }

            2 -> {
                // Waits for pendingAd up to a timeout in milliseconds read through zk.a().f. Each
                // of the three failures is logged with r8_2.k0, and adResult then keeps whatever
                // value it had before.
                try {
                    (target as AdUrlBuilder).adResult =
                        (target as AdUrlBuilder).pendingAd.get(
                            zk.a().f.a(dn.x2) as Long,
                            TimeUnit.MILLISECONDS
                        ) as wh?
                } catch (e2: InterruptedException) {
                    r8_2.k0("", e2)
                } catch (e3: ExecutionException) {
                    r8_2.k0("", e3)
                } catch (e4: TimeoutException) {
                    r8_2.k0("", e4)
                }
                val adUrlBuilder: AdUrlBuilder = (target as AdUrlBuilder)
                // The path is read from the same source as the timeout, and the query parameters
                // below are appended to it.
                val builder = Uri.Builder()
                    .scheme("https://")
                    .appendEncodedPath(zk.a().f.a(dn.v2) as String)
                builder.appendQueryParameter("query", adUrlBuilder.urlParams.d as String?)
                builder.appendQueryParameter("pubId", adUrlBuilder.urlParams.a as String?)
                // Every entry of this map is added after query and pubId, in the map's iteration
                // order. Keys and values are cast to String, so entries of another type throw
                // ClassCastException.
                val queryParams = adUrlBuilder.urlParams.b as Map<*, *>
                for (str in queryParams.keys) {
                    builder.appendQueryParameter(str as String?, queryParams[str] as String?)
                }
                var build = builder.build()
                val wh: wh? = adUrlBuilder.adResult
                // When an ad result is present, wh.b may replace the built URI; on zzcj the error
                // is logged and the unmodified URI is kept.
                if (wh != null) {
                    try {
                        build = wh.b(build, adUrlBuilder.adRequest, null, false, null, null)
                    } catch (e5: zzcj) {
                        r8_2.k0("Unable to process ad data", e5)
                    }
                }
                val signature = adUrlBuilder.signature
                val encodedQuery = build.encodedQuery
                // Only the signature and the encoded query form the result, joined by '#'. For
                // example, signature abc and query query=x&pubId=p give abc#query=x&pubId=p.
                return "$signature#$encodedQuery"
            }

            3 -> {
                // Decodes the file at imagePath with default options and takes a copy through
                // Bitmap.createBitmap before adjustBitmap receives it.
                val bitmap = Bitmap.createBitmap(
                    BitmapFactory.decodeFile(
                        (target as AccountActivity).imagePath, BitmapFactory.Options()
                    )
                )
                // The name argument is the username plus _ProfilePic, for example
                // alice_ProfilePic. This file is the one uploaded if the block below fails.
                var profilePicFile = AIOApplication.bitmapToFile(
                    (target as AccountActivity).selfActivity,
                    AIOApplication.adjustBitmap(
                        (target as AccountActivity).imagePath,
                        bitmap
                    ), AIOApplication.getUsername(
                        (target as AccountActivity).selfActivity
                    ) + "_ProfilePic"
                )
                // The h2_2 object is given 1080, 60, the same name and the file, and its a()
                // result replaces profilePicFile. An IOException here is only printed, so the
                // upload still goes ahead with the file from bitmapToFile.
                try {
                    val compressor = h2_2(target as AccountActivity)
                    compressor.a = 1080
                    compressor.b = 60
                    compressor.b(
                        AIOApplication.getUsername(
                            (target as AccountActivity).selfActivity
                        ) + "_ProfilePic"
                    )
                    compressor.f = profilePicFile
                    profilePicFile = compressor.a()
                } catch (e6: IOException) {
                    e6.printStackTrace()
                }
                // enqueue returns at once, so Executed is returned before any reply arrives;
                // AccountResponseCallback with mode 1 handles the server's answer for the
                // activity.
                ApiClient.getClient().create(AIOServicesInterface::class.java).uploadProfilePic(
                    (target as AccountActivity).selfActivity.getResources().getString(StringResources.aoi_server_api_key),
                    AIOApplication.getLoginAuthToken((target as AccountActivity).selfActivity),
                    MultipartBody.Part.createFormData(
                        "profilePic",
                        profilePicFile.name,
                        RequestBody.create(
                            "image/png".toMediaTypeOrNull(),
                            profilePicFile
                        )
                    )
                ).enqueue(
                    AccountResponseCallback(
                        target as AccountActivity,
                        (target as AccountActivity).selfActivity,
                        1
                    ) as Callback<JoshGenericOnlyStatusResponseData>
                )
                return "Executed"
            }

            4 -> {
                // A malformed URL is only printed, and url stays null.
                var url: URL? = null
                try {
                    url = URL(params[0] as String?)
                } catch (e7: MalformedURLException) {
                    e7.printStackTrace()
                }

                var mIcon_val: Bitmap? = null
                try {
                    // use closes the connection's stream after decoding; an IOException leaves
                    // mIcon_val null.
                    mIcon_val = url!!.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                } catch (e8: IOException) {
                    e8.printStackTrace()
                }
                // Images go to the public Pictures/AndroidDvlpr folder, whose missing parent
                // folders are created on first use.
                val directory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES + "/AndroidDvlpr"
                )
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                // The current time in milliseconds names the file, so saves made in different
                // milliseconds do not overwrite each other.
                val file = File(
                    directory,
                    System.currentTimeMillis().toString() + ".png"
                )
                // Opening the stream creates or truncates the file, so from here on a failed write
                // has a file to remove.
                var fileOutputStream: FileOutputStream? = null
                try {
                    fileOutputStream = FileOutputStream(file)
                } catch (e9: FileNotFoundException) {
                    e9.printStackTrace()
                }
                // Scaling, writing and scanning share one catch that logs any Exception. A
                // missing bitmap or stream ends this step, the unfinished file is removed, and
                // the task returns false.
                var saved = false
                try {
                    // Only images larger than 250 on both sides are scaled, to exactly 250x250
                    // without keeping the aspect ratio: 400x300 becomes 250x250, while 400x200 and
                    // 200x200 are written at their own size. PNG ignores the quality value 100.
                    val width = mIcon_val!!.width
                    val height = mIcon_val.height
                    (if (width > 250 && height > 250) Bitmap.createScaledBitmap(mIcon_val, 250, 250, true) else mIcon_val)
                        .compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    // Flush and close run before saved is set, so a failure in either still counts
                    // as unsaved and removes the file.
                    fileOutputStream!!.flush()
                    fileOutputStream.close()
                    // saved is set before the scan, so a failure while starting the media scan
                    // keeps the file and the task still returns true.
                    saved = true
                    // Asks the media scanner to index the new file, with target serving as the
                    // Context.
                    MediaScannerConnection.scanFile(
                        target as DepositActivityNew,
                        arrayOf(file.absolutePath),
                        null,
                        EmptyMediaScanListener()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (!saved) {
                        try {
                            fileOutputStream?.close()
                        } catch (_: IOException) {
                        }
                        file.delete()
                    }
                }
                // This Boolean drives the toast in onPostExecute, which appears only for true.
                return saved
            }

            else -> {
                // Every taskType outside 0 to 4 lands here, and this class starts it as type 5.
                // Crash reports are tagged with the user id when logged in, otherwise with the
                // install key, and ID Type records which of the two was used.
                if (AIOApplication.isLoggedIn((target as SplashScreenActivity).activity)) {
                    FirebaseCrashlytics.getInstance()
                        .setUserId("" + AIOApplication.getUserId((target as SplashScreenActivity).activity))
                    FirebaseCrashlytics.getInstance().setCustomKey(
                        "Username",
                        AIOApplication.getUsername((target as SplashScreenActivity).activity)
                    )
                    FirebaseCrashlytics.getInstance().setCustomKey("ID Type", "User ID")
                } else {
                    FirebaseCrashlytics.getInstance().setUserId(
                        AIOApplication.getInstallKey(
                            (target as SplashScreenActivity).activity
                        )
                    )
                    FirebaseCrashlytics.getInstance().setCustomKey("ID Type", "Install Key")
                }
                AIOApplication.setAnalyticsUserProperties((target as SplashScreenActivity).activity)
                // Counts progress from its current value up to params[0] inclusive, publishing
                // each value. For example, progress 0 and target 50 publish 0 to 50 and leave
                // progress at 51; progress already above the target publishes nothing. Because
                // progress lives on the activity, the next run starts where this one stopped.
                while ((target as SplashScreenActivity).progress <= params[0] as Int) {
                    try {
                        Thread.sleep(0)
                        publishProgress((target as SplashScreenActivity).progress)
                    } catch (e10: InterruptedException) {
                        e10.printStackTrace()
                    }
                    ++(target as SplashScreenActivity).progress
                }

                // The text is not read: for this type, onPostExecute goes straight to
                // runSplashStep.
                return "Task Completed."
            }
        }
    }

    /**
     * For type 0 a cancelled task still calls processorFinished, the same call that completion
     * makes.
     */
    override fun onCancelled(any: Any?) {
        when (taskType) {
            0 -> {
                (target as JobIntentService).processorFinished()
            }

            else -> super.onCancelled(any)
        }
    }

    /**
     * Types 0 and 4 each run a nested switch: 0 calls back into the service, 4 shows the "Image
     * Saved!" toast when the image was saved. Type 3 goes through runSplashStep, which does
     * nothing for it.
     */
    override fun onPostExecute(any: Any?) {
        when (taskType) {
            0 -> {
                when (taskType) {
                    0 -> (target as JobIntentService).processorFinished()
                    else -> {
                        super.onPostExecute(any)
                        Toast.makeText(target as DepositActivityNew, "Image Saved!", 0).show()
                    }
                }

            }

            // any is null after a parse error and reaches setSVG unchanged.
            1 -> {
                (target as SVGImageView).setSVG(any as SVG?)
            }

            2 -> {
                // Loads the signature#query string from doInBackground only when both it and the
                // web view are non-null.
                val webView = (target as AdUrlBuilder).webView
                val str = any as String?
                if (webView != null && str != null) {
                    webView.loadUrl(str)
                }
            }

            3 -> {
                runSplashStep()
            }

            4 -> {
                when (taskType) {
                    0 -> (target as JobIntentService).processorFinished()
                    else -> {
                        super.onPostExecute(any)
                        if (any == true) Toast.makeText(target as DepositActivityNew, "Image Saved!", 0).show()
                    }
                }

            }

            else -> {
                // Type 5 ends here. runSplashStep reads the activity's current stage, so the stage
                // set before execute decides what follows this run.
                runSplashStep()
            }
        }
    }

    /**
     * Advances the splash flow according to stage. Stages that start asynchronous work return
     * early, and only go_to_next_activity reaches the launch code at the end; go_to_update_activity
     * launches its screen itself and finishes. An unknown stage does nothing.
     */
    fun runSplashStep() {
        when (taskType) {
            3 -> {

            }

            else -> {
                val intent: Intent
                val splashScreenActivity = (target as SplashScreenActivity)
                // Within this class, only check_new_install and register_sign_into_app set a next
                // stage. They set it before starting a type 5 task, whose onPostExecute then
                // re-enters this method on the new stage.
                when (splashScreenActivity.stage) {

                    "get_current_accesstoken_and_updateifchanged" -> {
                        if (AIOApplication.isNetworkAvailable(splashScreenActivity.activity)) {
                            val activity = splashScreenActivity.activity
                            // The work runs on a new plain thread through DispatchRunnable mode 8,
                            // so this method returns without waiting for it.
                            Thread(DispatchRunnable(8, splashScreenActivity, activity)).start()
                        } else {
                            splashScreenActivity.showNetworkError()
                        }
                        return
                    }

                    "go_to_next_activity" -> {
                        // Logged-in users go to the lobby, with their id, phone and, when present,
                        // email passed to BaseOptionsHelper; everyone else goes to sign-up.
                        if (AIOApplication.isLoggedIn(splashScreenActivity.activity)) {
                            Log.d(
                                "com.wd.games.SplashScreenActivity",
                                "Current user - " + AIOApplication.getUsername(splashScreenActivity.activity)
                            )
                            intent = Intent(splashScreenActivity, WDLobbyActivity::class.java)
                            intent.putExtra(
                                "intent_from_activiy",
                                "com.wd.games.SplashScreenActivity"
                            )
                            BaseOptionsHelper.setUniqueId(
                                splashScreenActivity.activity,
                                AIOApplication.getUserId(splashScreenActivity.activity)
                            )
                            BaseOptionsHelper.setMobile(
                                splashScreenActivity.activity,
                                AIOApplication.getUserPhoneNumber(splashScreenActivity.activity)
                            )
                            BaseOptionsHelper.setAttribute(
                                splashScreenActivity.activity,
                                AIOApplication.getUserId(splashScreenActivity.activity),
                                "UserId"
                            )
                            // The email steps are skipped when getEmail returns null, which leaves
                            // BaseOptionsHelper with id and phone only.
                            if (AIOApplication.getEmail(splashScreenActivity.activity) != null) {
                                BaseOptionsHelper.setEmail(
                                    splashScreenActivity.activity, AIOApplication
                                        .getEmail(splashScreenActivity.activity)
                                )
                                BaseOptionsHelper.setAttribute(
                                    splashScreenActivity.activity,
                                    AIOApplication.getEmail(splashScreenActivity.activity),
                                    "Email"
                                )
                            }
                        } else {
                            Log.d(
                                "com.wd.games.SplashScreenActivity",
                                "Remembered user - " + AIOApplication.getUsername(splashScreenActivity.activity)
                            )
                            intent = Intent(splashScreenActivity, SignUpActivity::class.java)
                        }
                    }

                    "go_to_update_activity" -> {
                        // Passes the APK path and version id from updateDetails, so updateDetails
                        // must already be set when this stage runs.
                        intent = Intent(splashScreenActivity.activity, UpdateAppActivity::class.java)
                        intent.putExtra(
                            "app_update_url",
                            splashScreenActivity.updateDetails.getmAPKPath()
                        )
                        intent.putExtra(
                            "app_update_version",
                            splashScreenActivity.updateDetails.getmVersionId()
                        )
                        intent.putExtra("intent_from_activiy", "com.wd.games.SplashScreenActivity")
                        AIOApplication.startActivityWithoutAnimation(
                            splashScreenActivity.activity,
                            intent
                        )
                        // Returning here keeps the shared launch code below from starting a second
                        // screen.
                        splashScreenActivity.finish()
                        return
                    }

                    "check_update" -> {
                        if (AIOApplication.isNetworkAvailable(splashScreenActivity.activity)) {
                            // The reply goes to CallbackDispatcher mode 2; this stage does not
                            // advance itself.
                            ApiClient.getClient().create(AIOServicesInterface::class.java)
                                .getUpdateDetailsApi(
                                    splashScreenActivity.activity.getResources()
                                        .getString(StringResources.aoi_server_api_key),
                                    AIOApplication.getLoginAuthToken(splashScreenActivity.activity),
                                    "com.wd.games"
                                ).enqueue(CallbackDispatcher(splashScreenActivity, 2))
                        } else {
                            splashScreenActivity.showNetworkError()
                        }
                        return
                    }

                    "register_sign_into_app" -> {
                        if (AIOApplication.isNetworkAvailable(splashScreenActivity.activity)) {
                            if (AIOApplication.isLoggedIn(splashScreenActivity.activity)) {
                                // Logged in: ApiResponseCallback mode 2 handles the reply to
                                // signIntoApp. Not logged in: the stage advances and a type 5 task
                                // counts progress to 70 before this method runs again.
                                AIOApplication.signIntoApp(
                                    splashScreenActivity.getResources().getString(StringResources.aoi_server_api_key),
                                    AIOApplication.getLoginAuthToken(splashScreenActivity.activity),
                                    AIOApplication.getDeviceToken(splashScreenActivity.activity),
                                    AIOApplication.getDeviceDetails(splashScreenActivity.activity),
                                    AIOApplication.getInstallKey(splashScreenActivity.activity)
                                ).enqueue(ApiResponseCallback(splashScreenActivity, 2) as Callback<AIORefreshTokenResponseData>)
                            } else {
                                splashScreenActivity.stage = "get_current_accesstoken_and_updateifchanged"
                                SplashAsyncTask(splashScreenActivity, 5).execute(70)
                                splashScreenActivity.animateProgress(70)
                            }
                        } else {
                            splashScreenActivity.showNetworkError()
                        }
                        return
                    }

                    "check_new_install" -> {
                        if (AIOApplication.isNetworkAvailable(splashScreenActivity.activity)) {
                            SharedPrefsManager.getInstance(splashScreenActivity.activity)
                            // A missing aoi_first_install key counts as true, so an install that
                            // never stored the flag takes this branch.
                            if (SharedPrefsManager.preferences.getBoolean("aoi_first_install", true)) {
                                // The install gets its key once; sign-up, login and the push token carry it.
                                if (AIOApplication.getInstallKey(splashScreenActivity.activity) == null) {
                                    SharedPrefsManager.putStringPref("aoi_install_key", UUID.randomUUID().toString())
                                }
                                val properties = AnalyticsProperties(7)
                                properties.add("SampleApp", "App Name")
                                // The reply goes to l8_2 with 29, and this stage returns without
                                // choosing a next stage itself.
                                ApiClient.getClient().create(AIOServicesInterface::class.java)
                                    .sendInstallData(
                                        splashScreenActivity.getResources()
                                            .getString(StringResources.aoi_server_api_key)
                                    ).enqueue(l8_2(splashScreenActivity, 29))
                                return
                            }
                            // When the first-install flag is false, the flow moves to
                            // register_sign_into_app, with progress counted to 50 in the
                            // background and the same target passed to animateProgress.
                            splashScreenActivity.stage = "register_sign_into_app"
                            SplashAsyncTask(splashScreenActivity, 5).execute(50)
                            splashScreenActivity.animateProgress(50)
                        } else {
                            splashScreenActivity.showNetworkError()
                        }
                        return
                    }

                    else -> return
                }
                intent.setFlags(335577088)
                intent.addFlags(65536)
                // Progress is set to full before the next screen starts and the splash activity
                // finishes.
                splashScreenActivity.animateProgress(100)
                splashScreenActivity.startActivity(intent)
                splashScreenActivity.finish()
                // Zero for both animations removes the transition that follows finish.
                splashScreenActivity.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * AsyncTask's own onPreExecute is empty, so type 5 skipping it changes nothing.
     */
    override fun onPreExecute() {
        when (taskType) {
            5 -> return
            else -> super.onPreExecute()
        }
    }

    /**
     * Type 5 drops its published progress values here, so this class never shows them itself.
     */
    override fun onProgressUpdate(vararg values: Any?) {
        when (taskType) {
            5 -> return
            else -> super.onProgressUpdate(*values)
        }
    }
}
