/*
 * Implements several small provider and factory interfaces in one class, and its integer variant
 * picks the behaviour of some methods. For example, get returns a single-thread pool provider for
 * variant 22 or a shared instance otherwise, signalSource maps variants 3 to 17 to a fixed signal
 * provider, and select chooses between a local and a remote module version. The version lookups
 * delegate to VersionLookup, so this class can be the VersionSource passed to select. The
 * companion holds stateless helpers: a hashed DRM device id, offset and timestamp parsers that
 * return Success or Failure instead of throwing, and code that builds and launches a VIEW intent
 * from overlay data.
 */
package ads.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.net.Uri
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.dn
import com.google.android.gms.internal.ads.p4_2
import com.google.android.gms.internal.ads.r8_2
import com.google.android.gms.internal.ads.zk
import ads.core.AdHost
import ads.core.AdsGlobals
import ads.overlay.OverlayData
import ads.overlay.OverlayListener
import app.log.Results
import app.network2.DateFormatPattern
import app.network2.DelimiterPattern
import app.network2.DigestAlgorithm
import app.network2.Failure
import app.network2.HexByteFormatter
import app.network2.Result
import app.network2.Success
import app.network2.ZoneIdSource
import app.network2.ZoneSource
import c5.EventListener
import kotlin.collections.q_2
import l4.ResolutionResult
import l6.ApiExceptionFactory
import m3.ThreadPoolProvider
import m5.DefaultSignalProvider
import m5.SignalProvider3
import m5.SignalProvider4
import m5.SignalProvider5
import m5.SignalProvider6
import m5.SignalProvider7
import m5.SignalProvider8
import m5.SignalProvider9
import m5.SignalProvider10
import m5.SignalProvider11
import m5.SignalProvider12
import m5.SignalProvider13
import m5.SignalProvider14
import m5.SignalProvider15
import m5.SignalProvider16
import m5.SignalProvider17
import m5.SignalSource
import n7.RequestManagerFactory
import p6.SharedInstance
import app.resolve.VersionLookup
import app.resolve.VersionPolicy
import app.resolve.VersionSource
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors

class GmsgHelper(@JvmField var variant: Int) :
    InstanceProvider,
    EventListener,
    ApiExceptionFactory,
    RequestManagerFactory,
    VersionSource,
    VersionPolicy {

    // Variants 3 to 19 are kept as given; every other value falls back to 2.
    constructor(variant: Int, marker: Int) : this(if (variant in 3..19) variant else 2)

    companion object {
        /**
         * Hashes the DRM device unique id and formats the digest bytes.
         */
        @JvmStatic
        @Throws(UnsupportedSchemeException::class, IOException::class, NoSuchAlgorithmException::class)
        fun deviceIdHash(helper: GmsgHelper): String {
            // The UUID names a fixed DRM scheme, and the MediaDrm constructor throws
            // UnsupportedSchemeException to the caller when the device does not support that
            // scheme.
            val uuid = UUID(-1301668207276963122L, -6645017420763422227L)
            val drm = MediaDrm(uuid)
            val propertyByteArray = try {
                drm.getPropertyByteArray("deviceUniqueId")
            } finally {
                // Release runs in finally so the DRM object is freed even when reading the
                // property throws.
                drm.release()
            }
            // The algorithm name comes from DigestAlgorithm, and an unknown name throws
            // NoSuchAlgorithmException to the caller.
            val instance = MessageDigest.getInstance(DigestAlgorithm.INSTANCE.value())
            instance.update(propertyByteArray)
            return q_2.i(instance.digest(), HexByteFormatter.INSTANCE)
        }

        /**
         * Parses an offset of the form "+HHMM" or "-HHMM" into nanoseconds.
         * A '+' offset yields a negative value and a '-' offset a positive one.
         */
        @JvmStatic
        fun parseOffset(offset: String): Result {
            // Every failed require, substring or toLong is caught below and returned as Failure,
            // so callers never see an exception from this method.
            return try {
                require(offset.length == 5)
                require(listOf('-', '+').contains(offset[0]))
                // The indices 1 to 4 are the four characters after the sign, and each must be a
                // digit before any number is parsed.
                val digits = offset.substring(1..4)
                for (index in 0 until digits.length) {
                    require(Character.isDigit(digits[index]))
                }
                // Hours come from characters 1 to 2 and minutes from 3 to 4, so "+0930" gives
                // hours 9 and minutes 30.
                val hours = offset.substring(1..2).toLong()
                require(0L <= hours && hours < 24L)
                val minutes = offset.substring(3..4).toLong()
                require(0L <= minutes && minutes < 60L)
                // The else branch cannot be reached after the sign check above and only makes the
                // when exhaustive.
                val negative = when (offset[0]) {
                    '+' -> false
                    '-' -> true
                    else -> throw Exception()
                }
                val sixty = 60L
                // Worked example: "+0130" gives (1*60+30)*60*1,000,000,000 = 5,400,000,000,000,
                // which the next line returns negated. The largest input, 23:59, gives 86,340
                // seconds in nanoseconds, which fits easily in a Long.
                val nanos = (hours * sixty + minutes) * sixty * 1000000000
                Success(if (!negative) -nanos else nanos)
            } catch (e: Throwable) {
                Failure(e)
            }
        }

        /**
         * Finds the timestamp following [prefix] in [text] and parses it.
         */
        @JvmStatic
        fun parseTimestampAfter(text: String, prefix: String): Result {
            val result: Result = try {
                val delimiter = DelimiterPattern.INSTANCE.value()
                // The prefix and delimiter are inserted into the pattern unescaped, so any regex
                // characters in them act as syntax.
                val regex = Regex(prefix + "(.*?)(" + delimiter + ")")
                val match = regex.find(text, 0)
                // When there is no match, or group 3 or group 5 is absent, the !! throws a
                // NullPointerException and the catch turns it into Failure. Group 7 may be absent
                // and is then passed on as null.
                val dateText = match?.groups?.get(3)?.value!!
                val nanosText = match?.groups?.get(5)?.value!!
                val offsetText = match?.groups?.get(7)?.value
                Success(parseTimestamp(dateText, nanosText, offsetText))
            } catch (e: Throwable) {
                Failure(e)
            }
            // parseTimestamp already returns a Result, so a Success is unwrapped here to avoid
            // nesting one Result inside another, while a Failure is passed through as is.
            return when (result) {
                is Success -> result.value as Result
                is Failure -> result
            }
        }

        /**
         * Combines a formatted date, a nanosecond part and an optional offset into nanoseconds.
         */
        @JvmStatic
        fun parseTimestamp(dateText: String, nanosText: String, offsetText: String?): Result {
            return try {
                val format: DateFormat = SimpleDateFormat(DateFormatPattern.INSTANCE.value(), Locale.US)
                // If the primary zone lookup throws, getOrDefault falls back to the zone named by
                // ZoneSource.
                val zoneResult: Result = try {
                    Success(TimeZone.getTimeZone(ZoneIdSource.INSTANCE.value()))
                } catch (e: Throwable) {
                    Failure(e)
                }
                val zone = Results.getOrDefault(zoneResult, TimeZone.getTimeZone(ZoneSource.INSTANCE.value())) as TimeZone
                format.calendar.timeZone = zone
                // A null parse result throws via !!, and a ParseException here or a
                // NumberFormatException on the next line is caught into Failure.
                val date = format.parse(dateText)!!
                val nanos = nanosText.toLong()
                // An offset that parseOffset rejects counts as 0 instead of failing the whole
                // timestamp.
                val offset: Long = if (offsetText != null) {
                    (Results.getOrNull(parseOffset(offsetText)) as Long?) ?: 0L
                } else {
                    0L
                }
                // date.time is in milliseconds, so multiplying by 1,000,000 converts it to
                // nanoseconds before adding the parsed nanos and the offset. For example, 1,000 ms
                // with nanosText "500" and no offset gives 1,000,000,500.
                Success(date.time * 1000000 + nanos + offset)
            } catch (e: Throwable) {
                Failure(e)
            }
        }

        // Logs the intent URI and hands the intent to p4_2.c. It returns false only on
        // ActivityNotFoundException; other exceptions propagate to the caller.
        @JvmStatic
        fun launchIntent(
            context: Context,
            intent: Intent,
            ghSettingsAdShowToRefreshObserver: OverlayListener?
        ): Boolean {
            return try {
                r8_2.c("Launching an intent: " + intent.toURI())
                AdsGlobals.instance()
                p4_2.c(context, intent)
                // The listener is cast to AdHost, so any other OverlayListener implementation
                // throws ClassCastException here, after the launch call has already run.
                if (ghSettingsAdShowToRefreshObserver != null) {
                    (ghSettingsAdShowToRefreshObserver as AdHost).onIntentLaunched()
                }
                true
            } catch (activityNotFoundException: ActivityNotFoundException) {
                r8_2.t0(activityNotFoundException.message)
                false
            }
        }

        // Returns false when the data is missing, has no URL, or has an unparsable component.
        // Otherwise it returns the outcome of launchIntent.
        @JvmStatic
        fun processOpenGhSettings(
            context: Context,
            ghSettingsAdShowUiData: OverlayData?,
            ghSettingsAdShowToRefreshObserver: OverlayListener?
        ): Boolean {
            if (ghSettingsAdShowUiData == null) {
                r8_2.t0("No intent data for launcher overlay.")
                return false
            }
            dn.a(context)
            val intent: Intent? = ghSettingsAdShowUiData.intent
            // A ready-made intent takes priority, and then none of the URL, type, package,
            // component or flag fields are read.
            if (intent != null) {
                return launchIntent(context, intent, ghSettingsAdShowToRefreshObserver)
            }
            val intent2 = Intent()
            val str = ghSettingsAdShowUiData.url
            // Without a URL there is nothing to view, so the method stops before any intent field
            // is set.
            if (TextUtils.isEmpty(str)) {
                r8_2.t0("Open GMSG did not contain a URL.")
                return false
            }
            val str2 = ghSettingsAdShowUiData.mimeType
            // setDataAndType is used when a type is present, because setting the data alone clears
            // any type on the intent.
            if (TextUtils.isEmpty(str2)) {
                intent2.data = Uri.parse(str)
            } else {
                intent2.setDataAndType(Uri.parse(str), str2)
            }
            intent2.action = "android.intent.action.VIEW"
            val str3 = ghSettingsAdShowUiData.packageName
            if (!TextUtils.isEmpty(str3)) {
                intent2.`package` = str3
            }
            val str4 = ghSettingsAdShowUiData.component
            if (!TextUtils.isEmpty(str4)) {
                // The component is split at the first slash only. For example, "com.example/.Main"
                // yields package "com.example" and class ".Main", while a string with no slash
                // aborts the launch.
                val split = str4.split("/".toRegex(), limit = 2).toTypedArray()
                if (split.size < 2) {
                    r8_2.t0("Could not parse component name from open GMSG: $str4")
                    return false
                }
                intent2.setClassName(split[0], split[1])
            }
            val str5 = ghSettingsAdShowUiData.flags
            if (!TextUtils.isEmpty(str5)) {
                var flagBits = 0
                // A non-numeric flags string is only logged and leaves flagBits at 0, so addFlags
                // changes nothing.
                try {
                    flagBits = str5.toInt()
                } catch (number: NumberFormatException) {
                    r8_2.t0("Could not parse intent flags.")
                }
                intent2.addFlags(flagBits)
            }
            // Two settings read through zk.a().f with keys dn.L2 and dn.K2 choose the extra setup.
            // L2 is checked first, so it wins when both are true.
            if (zk.a().f.a(dn.L2) as Boolean) {
                intent2.addFlags(268435456)
                intent2.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else {
                if (zk.a().f.a(dn.K2) as Boolean) {
                    AdsGlobals.instance()
                    p4_2.r(context, intent2)
                }
            }
            return launchIntent(context, intent2, ghSettingsAdShowToRefreshObserver)
        }
    }

    // Events are ignored.
    override fun onEvent(value: Any?) {}

    /**
     * Variant 28 relies on the remote version alone; every other variant prefers the remote
     * version when it is at least as new as the local one.
     */
    override fun select(context: Context, moduleId: String, versions: VersionSource): ResolutionResult {
        var choice = 0
        when (variant) {
            28 -> {
                val result = ResolutionResult()
                result.remoteVersion = versions.remoteVersion(context, moduleId, false)
                // A remote version of 0 leaves the selection at 0, and any other value gives 1.
                result.selection = if (result.remoteVersion != 0) 1 else choice
                return result
            }
            else -> {
                val result = ResolutionResult()
                result.localVersion = versions.localVersion(context, moduleId)
                // This path passes true as the third argument, where variant 28 passes false.
                val remote = versions.remoteVersion(context, moduleId, true)
                result.remoteVersion = remote
                val local = result.localVersion
                // Worked cases: local 0 and remote 0 give 0; local 0 and remote 5 give 1, since 5
                // >= 0; local 7 and remote 5 give -1; local 7 and remote 7 give 1.
                if (local == 0) {
                    if (remote == 0) {
                        result.selection = choice
                        return result
                    }
                } else {
                    choice = local
                }
                choice = if (remote >= choice) 1 else -1
                result.selection = choice
                return result
            }
        }
    }

    override fun exceptionFor(status: Status): Exception {
        // A non-null status.d selects ResolvableApiException; otherwise the status is wrapped in a
        // plain ApiException.
        return if (status.d != null) ResolvableApiException(status) else ApiException(status)
    }

    override fun build(
        glide: Glide,
        lifecycle: GlideLifecycle,
        treeNode: RequestTreeNode,
        context: Context
    ): RequestManager {
        return RequestManager(glide, lifecycle, treeNode, context)
    }

    /**
     * Delegates unchanged to VersionLookup, as remoteVersion below does.
     */
    override fun localVersion(context: Context, moduleId: String): Int {
        return VersionLookup.localVersion(context, moduleId)
    }

    /**
     * Variant 22 builds a new single-thread executor on every call. All other variants return the
     * shared instance and throw NullPointerException when it is null.
     */
    override fun get(): Any {
        when (variant) {
            22 -> return ThreadPoolProvider(Executors.newSingleThreadExecutor(), 1)
            else -> {
                return SharedInstance.instance
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }
    }

    /**
     * Variants 3 to 17 each map to their own provider. Every other value, including 18, 19 and the
     * fallback 2, gets DefaultSignalProvider.
     */
    fun signalSource(): SignalSource {
        return when (variant) {
            3 -> SignalProvider3.INSTANCE
            4 -> SignalProvider4.INSTANCE
            5 -> SignalProvider5.INSTANCE
            6 -> SignalProvider6.INSTANCE
            7 -> SignalProvider7.INSTANCE
            8 -> SignalProvider8.INSTANCE
            9 -> SignalProvider9.INSTANCE
            10 -> SignalProvider10.INSTANCE
            11 -> SignalProvider11.INSTANCE
            12 -> SignalProvider12.INSTANCE
            13 -> SignalProvider13.INSTANCE
            14 -> SignalProvider14.INSTANCE
            15 -> SignalProvider15.INSTANCE
            16 -> SignalProvider16.INSTANCE
            17 -> SignalProvider17.INSTANCE
            else -> DefaultSignalProvider.INSTANCE
        }
    }

    override fun remoteVersion(context: Context, moduleId: String, force: Boolean): Int {
        return VersionLookup.remoteVersion(context, moduleId, force)
    }
}
