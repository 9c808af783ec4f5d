/*
 * Runs one of many small device, storage and identity lookups, chosen by the integer x and applied
 * to whatever object is passed as key. invoke is the single entry point: it switches on x, casts
 * key to the type that branch expects, and either computes the value inline or hands off to
 * getAdvertisingInfo or readDeviceEntries, which switch on x again. A key of the wrong type for
 * the chosen x fails with a ClassCastException at the cast. The only shared state touched is
 * FileDataStore.activeFiles, which is guarded by its lock, and the mutable fields of the collector
 * passed for code 5.
 */
package app.device

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.hardware.Camera
import android.hardware.fingerprint.FingerprintManager
import android.media.MediaDrm
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.StatFs
import android.provider.Settings
import androidx.fragment.app.g_2
import androidx.fragment.app.y0_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.s0_2
import app.batch.BatchEntry
import app.camera.CameraInfoProvider
import app.checks.Checks
import app.common.ConfigResponseParser
import app.common.Outcomes
import app.component.ComponentWrapper
import app.concurrent.BackgroundExecutor
import app.core.ColumnConstant
import app.core.Failure
import app.core.MotionSensorCollector
import app.core.MotionSensorData
import app.core.Outcome
import app.core.SensorExecutor
import app.core.SensorReadTask
import app.core.Success
import app.core.UriConstant
import app.device2.MemoryInfoCollector
import app.device2.ServiceConnectionHelper
import app.drm.DrmIdProvider
import app.fingerprint.FingerprintApi
import app.hardware.BatteryInfoProvider
import app.hardware.CameraEntry
import app.hardware.CodecEntry
import app.hardware.CodecInfoProvider
import app.hardware.DefaultDeviceListProvider
import app.hardware.DeviceListLoader
import app.hardware.FingerprintInfoProvider
import app.hardware.FingerprintStatus
import app.hardware.GlesInfoProvider
import app.hardware.InputDeviceEntry
import app.hardware.InputDeviceProvider
import app.hardware.SensorEntry
import app.hardware.SensorInfoProvider
import app.hash.ByteFormatter
import app.identity.AndroidIdProvider
import app.identity.DeviceIdProvider
import app.identity.GsfIdProvider
import app.model.DeviceLists
import app.sync.LatchTask
import app.text.StringBuilders
import app.util.SafeCalls
import java.io.File
import java.security.MessageDigest
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONObject
import ads.util.ValueReader

/**
 * Function object whose [x] selects which task runs on [key].
 */
class DeviceInfoTask(val key: Any?, val x: Int) : Function0<Any?> {

    /**
     * Handles codes 3 and 4. Code 3 reads the PowerProfile battery capacity through reflection on
     * a Context taken from key's a field. Every other code binds to the advertising identifier
     * service and reads one string over a raw binder transaction.
     */
    fun getAdvertisingInfo(): String {
        when (x) {
            3 -> {
                val context = (key as g_2).a as Context
                val powerProfile =
                    Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context::class.java)
                        .newInstance(context)
                return (Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity")
                    .invoke(powerProfile) as Double).toString()
            }
        }
        val context = key as Context
        var result: String? = null
        // Binding and waiting for the binder would block, so on the main thread it returns this
        // message as the result instead of throwing.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            result = "Cannot call in the main thread"
        } else {
            // Its return value is ignored, so this acts only as a presence check; a missing
            // package makes getPackageInfo throw NameNotFoundException, which propagates to the
            // caller.
            context.packageManager.getPackageInfo("com.android.vending", 0)
            val connection = ServiceConnectionHelper()
            val intent = Intent("com.google.android.gms.ads.identifier.service.START")
            intent.setPackage("com.google.android.gms")
            // If binding is refused, the result is an empty string rather than an error.
            if (context.bindService(intent, connection, 1)) {
                try {
                    // A helper can hand out its binder only once; a second use throws
                    // IllegalStateException before anything is taken from the queue.
                    check(!connection.used)
                    connection.used = true
                    // The item taken from connection.queue must be an IBinder, or the cast throws
                    // before any Parcel is obtained.
                    val binder = connection.queue.take() as IBinder
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                        // The interface token written just before must precede the call;
                        // readException then rethrows any remote exception before the reply string
                        // is read.
                        binder.transact(1, data, reply, 0)
                        reply.readException()
                        result = reply.readString()
                    } finally {
                        reply.recycle()
                        data.recycle()
                    }
                } finally {
                    // Unbinding sits in an outer finally, so it runs even when the transaction
                    // fails.
                    context.unbindService(connection)
                }
            } else {
                result = ""
            }
        }
        // When the reply string is null, toString yields the four-character text "null" rather
        // than a null result.
        return result.toString()
    }

    /**
     * Builds the hardware entry lists for codes 10, 11, 14 and 15. Any other code treats key as a
     * JSONObject and wraps its serialized text in one BatchEntry named BatchData.
     */
    fun readDeviceEntries(): List<*> {
        when (x) {
            10 -> {
                key as CameraInfoProvider
                val block: () -> Any? = { Camera.getNumberOfCameras() }
                val latch = CountDownLatch(1)
                var value: Any? = null
                // Runs the block on the background executor, giving up after one second
                val result: Result<Any?> = run {
                    val future: Future<*> = try {
                        BackgroundExecutor.executor.submit(Runnable {
                            value = block()
                            latch.countDown()
                        })
                    } catch (e: RejectedExecutionException) {
                        return@run Result.failure(e)
                    }
                    if (latch.await(1000L, TimeUnit.MILLISECONDS)) {
                        Result.success(value)
                    } else {
                        // Cancelling with true interrupts the worker so a stuck camera query does
                        // not keep running after the timeout.
                        future.cancel(true)
                        Result.failure(TimeoutException())
                    }
                }
                // A failure falls back to 0, so rejection or timeout produce an empty camera list
                // rather than an exception; with a count of 2, cameras 0 and 1 are queried.
                val cameraCount = (result.getOrDefault(0) as Number).toInt()
                val cameras = LinkedList<CameraEntry>()
                for (index in 0 until cameraCount) {
                    val info = Camera.CameraInfo()
                    Camera.getCameraInfo(index, info)
                    // Any facing value other than 0 or 1 is recorded as an empty string.
                    val facing = when (info.facing) {
                        0 -> "back"
                        1 -> "front"
                        else -> ""
                    }
                    val orientation = info.orientation.toString()
                    val id = index.toString()
                    cameras += CameraEntry(id, facing, orientation)
                }
                return cameras
            }
            11 -> {
                val provider = key as CodecInfoProvider
                val codecInfos = provider.codecList.codecInfos
                val codecs = ArrayList<CodecEntry>(codecInfos.size)
                for (codecInfo in codecInfos) {
                    val name = codecInfo.name
                    val supportedTypes = codecInfo.supportedTypes
                    // The supported MIME types go through q_2.l before being stored in the
                    // CodecEntry.
                    val types = kotlin.collections.q_2.l(supportedTypes)
                    val entry = CodecEntry(name, types)
                    codecs.add(entry)
                }
                return codecs
            }
            14 -> {
                val provider = key as InputDeviceProvider
                val inputDeviceIds = provider.inputDeviceManager.inputDeviceIds
                val devices = ArrayList<InputDeviceEntry>(inputDeviceIds.size)
                for (deviceId in inputDeviceIds) {
                    val inputDevice = provider.inputDeviceManager.getInputDevice(deviceId)
                    // The vendor id is stored as decimal text, so 1118 becomes "1118".
                    val vendorId = inputDevice.vendorId.toString()
                    val name = inputDevice.name
                    val entry = InputDeviceEntry(name, vendorId)
                    devices.add(entry)
                }
                return devices
            }
            15 -> {
                val provider = key as SensorInfoProvider
                // A type of -1 asks the sensor manager for sensors of every type.
                val sensorList = provider.sensorManager.getSensorList(-1)
                val sensors = ArrayList<SensorEntry>(
                    sensorList
                        .size
                )
                for (sensor in sensorList) {
                    val name = sensor.name
                    val vendor = sensor.vendor
                    val entry = SensorEntry(name, vendor)
                    sensors.add(entry)
                }
                return sensors
            }
            else -> {
                val json = key as JSONObject
                val batchData = json.toString()
                return kotlin.collections.u_2.a(BatchEntry("BatchData", batchData))
            }
        }
    }


    /**
     * Dispatches on x. Codes without a branch reach the final else, which calls Checks.fail and
     * then throws.
     */
    override fun invoke(): Any? {
        when (x) {
            0 -> {
                // Registering the produced file's absolute path under the lock makes each path
                // claimable by only one live store. A second store producing the same path throws
                // IllegalStateException here instead of returning.
                val store = key as FileDataStore
                val file = store.produceFile.invoke() as File
                val path: String = file.absolutePath
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    if (path !in activeFiles) {
                        activeFiles.add(path)
                    } else {
                        throw IllegalStateException("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    }
                }
                return file
            }
            1 -> {
                val owner = key as c1_2
                val factory = y0_2(1)
                // Fetches the s0_2 instance stored under that fixed key from the i_2 built over
                // owner, with y0_2(1) as the factory.
                return android.support.v4.media.session.i_2(
                    owner,
                    factory
                ).t(s0_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as s0_2
            }
            2 -> {
                val task = key as LatchTask
                // Returns true if the task's latch reached zero within one second, false on
                // timeout.
                return task.latch.await(1000L, TimeUnit.MILLISECONDS)
            }
            // This branch returns the battery capacity text, because getAdvertisingInfo treats
            // code 3 as the PowerProfile case.
            3 -> return getAdvertisingInfo()
            4 -> {
                return getAdvertisingInfo()
            }
            5 -> {
                val memoryInfo = ActivityManager.MemoryInfo()
                val collector = key as MemoryInfoCollector
                collector.activityManager.getMemoryInfo(memoryInfo)
                // Results are written into the collector's fields and the branch returns Unit, so
                // callers read the collector afterwards.
                collector.availableMemory = memoryInfo.availMem
                collector.totalMemory = memoryInfo.totalMem
                val dataPath = Environment.getDataDirectory().path
                val statFs = StatFs(dataPath)
                val blockSize = statFs.blockSizeLong
                val availableBlocks = statFs.availableBlocksLong
                // Sizes are block counts times block size; with 4096-byte blocks, 1000 total
                // blocks and 250 available, that is 4,096,000 bytes total and 1,024,000 available.
                collector.totalStorage = statFs.blockCountLong * blockSize
                collector.availableStorage = availableBlocks * blockSize
                return Unit
            }
            6 -> {
                // Assigning the platform-typed result to a non-null String makes Kotlin throw
                // NullPointerException if the setting is absent.
                val androidId: String = Settings.Secure.getString(
                    (key as AndroidIdProvider).contentResolver,
                    "android_id"
                )
                return androidId
            }
            7 -> {
                val contentResolver = (key as GsfIdProvider).contentResolver
                val uri: Uri = Uri.parse("content://com.google.android.gsf.gservices")
                val selectionArgs: Array<String> = arrayOf("android_id")
                try {
                    val cursor: Cursor? = contentResolver.query(uri, null, null, selectionArgs, null)
                    if (cursor != null) {
                        // A cursor that is empty or has fewer than two columns is closed and the
                        // branch ends with null.
                        if (!cursor.moveToFirst() || cursor.columnCount < 2) {
                            cursor.close()
                        } else {
                            try {
                                val value: String = cursor.getString(1) ?: ""
                                // Column 1 is parsed as a decimal long and returned in hex, so
                                // "255" becomes "ff"; a null column becomes "", which fails to
                                // parse.
                                val gsfId: String = java.lang.Long.toHexString(
                                    java.lang.Long.parseLong(
                                        value
                                    )
                                )
                                cursor.close()
                                return gsfId
                            } catch (e: NumberFormatException) {
                                // Unparseable text closes the cursor and falls through to the null
                                // result.
                                cursor.close()
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                return null
            }
            8 -> {
                key as DrmIdProvider
                // Widevine DRM scheme
                val uuid = UUID(-1301668207276963122L, -6645017420763422227L)
                // The MediaDrm constructor throws if the scheme is unsupported on this device;
                // nothing here catches it.
                val drm = MediaDrm(uuid)
                val deviceUniqueId: ByteArray = drm.getPropertyByteArray("deviceUniqueId")
                if (Build.VERSION.SDK_INT >= 28) {
                    drm.release()
                } else {
                    drm.release()
                }
                // Only a SHA-256 digest of the raw id leaves this branch, formatted through q_2.i
                // with ByteFormatter.instance.
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(deviceUniqueId)
                return kotlin.collections.q_2.i(digest.digest(), ByteFormatter.instance)
            }
            9 -> {
                // Uses the same reflective PowerProfile lookup as code 3, on the provider's
                // context. Reflection failures propagate, and a capacity of 3000.0 comes back as
                // "3000.0".
                val powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context::class.java)
                    .newInstance((key as BatteryInfoProvider).context)
                return (Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity").invoke(powerProfile) as Double).toString()
            }
            10 -> {
                return readDeviceEntries()
            }
            11 -> {
                return readDeviceEntries()
            }
            12 -> {
                // Below API 23 the answer is always NOT_SUPPORTED. Above it, detected hardware
                // with enrolled prints gives ENABLED, hardware alone gives SUPPORTED, and anything
                // else gives NOT_SUPPORTED.
                return if (Build.VERSION.SDK_INT >= 23) {
                    val provider = key as FingerprintInfoProvider
                    val manager: FingerprintManager? =
                        FingerprintApi.getManagerOrNull(provider.fingerprintHelper.context)
                    if (manager != null && FingerprintApi.isHardwareDetected(manager)) {
                        val enrolledManager: FingerprintManager? =
                            FingerprintApi.getManagerOrNull(provider.fingerprintHelper.context)
                        if (enrolledManager != null && FingerprintApi.hasEnrolledFingerprints(enrolledManager)) {
                            FingerprintStatus.ENABLED
                        } else FingerprintStatus.SUPPORTED
                    } else FingerprintStatus.NOT_SUPPORTED
                } else FingerprintStatus.NOT_SUPPORTED
            }
            13 -> {
                val glEsVersion: String = (key as GlesInfoProvider).activityManager.deviceConfigurationInfo.glEsVersion
                return glEsVersion
            }
            14 -> {
                return readDeviceEntries()
            }
            15 -> {
                return readDeviceEntries()
            }
            16 -> {
                val provider = key as DefaultDeviceListProvider
                val empty = kotlin.collections.f0_2.a
                // Loaders 0 and 1 each run through SafeCalls.getOrDefault with the shared empty
                // value, and their results must be lists for the casts to succeed.
                val first = SafeCalls.getOrDefault(empty, DeviceListLoader(provider, 0)) as List<*>
                val second = SafeCalls.getOrDefault(empty, DeviceListLoader(provider, 1)) as List<*>
                return DeviceLists(first, second)
            }
            17 -> {
                val collector = key as MotionSensorCollector
                // Sensor types: 1 = accelerometer, 4 = gyroscope
                val accelerometer = collector.sensorManager.getDefaultSensor(1)
                val gyroscope = collector.sensorManager.getDefaultSensor(4)
                var accelerometerOutcome: Outcome = try {
                    // Both reads are submitted before either result is awaited, so they can
                    // overlap when the executor has more than one thread.
                    Success(SensorExecutor.executor.submit(SensorReadTask(collector, accelerometer, 0)))
                } catch (e: Throwable) {
                    Failure(e)
                }
                var gyroscopeOutcome: Outcome = try {
                    Success(SensorExecutor.executor.submit(SensorReadTask(collector, gyroscope, 1)))
                } catch (e: Throwable) {
                    Failure(e)
                }
                // get has no timeout, so this waits until the read ends. A submit failure is kept,
                // and an exception from the task or from waiting also becomes a Failure.
                accelerometerOutcome = when (accelerometerOutcome) {
                    is Success -> try {
                        Success((accelerometerOutcome.value as Future<*>).get())
                    } catch (e: Throwable) {
                        Failure(e)
                    }
                    is Failure -> accelerometerOutcome
                }
                gyroscopeOutcome = when (gyroscopeOutcome) {
                    is Success -> try {
                        Success((gyroscopeOutcome.value as Future<*>).get())
                    } catch (e: Throwable) {
                        Failure(e)
                    }
                    is Failure -> gyroscopeOutcome
                }
                val empty = kotlin.collections.f0_2.a
                // A failed read contributes the empty value, so one missing sensor does not stop
                // the other's data from being returned.
                val accelerometerData = Outcomes.getOrDefault(accelerometerOutcome, empty) as List<*>
                val gyroscopeData = Outcomes.getOrDefault(gyroscopeOutcome, empty) as List<*>
                return MotionSensorData(accelerometerData, gyroscopeData)
            }
            18 -> {
                return Settings.Secure.getString(
                    (key as DeviceIdProvider).contentResolver,
                    "android_id"
                )!!
            }
            19 -> {
                return ValueReader.read(key as ValueReader)
            }
            20 -> {
                val provider = key as DeviceIdProvider
                val uri: Uri = Uri.parse(UriConstant.DEFAULT.value())
                val selectionArgs: Array<String> = arrayOf(ColumnConstant.DEFAULT.value())
                try {
                    // Same cursor handling as code 7, except that URI and column come from the
                    // constants and a null column reaches parseLong directly. parseLong throws
                    // NumberFormatException for null, so that case also ends in the null result.
                    val cursor: Cursor? = provider.contentResolver.query(uri, null, null, selectionArgs, null)
                    if (cursor != null) {
                        if (!cursor.moveToFirst() || cursor.columnCount < 2) {
                            cursor.close()
                        } else {
                            try {
                                val deviceId: String = java.lang.Long.toHexString(
                                    java.lang.Long.parseLong(
                                        cursor.getString(1)
                                    )
                                )
                                cursor.close()
                                return deviceId
                            } catch (e: NumberFormatException) {
                                cursor.close()
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                return null
            }
            21 -> {
                return ComponentWrapper(key as Component)
            }

            25 -> {
                val builder = StringBuilder()
                key as ConfigResponseParser
                // key is cast only to check its type; the message is built by StringBuilders.build
                // from an empty builder.
                return StringBuilders.build(builder, null, " parseConfigApiResponse() : ")
            }

            27 -> {
                // The count is the size of the Set passed as key, so three elements end the
                // message with "visible nudges: 3".
                return "InApp_8.6.0_InAppModuleManager isNudgePositionProcessing(): visible nudges: ${(key as Set<*>).size}"
            }

            else -> {
                // If Checks.fail returns normally, the NullPointerException below still ends the
                // call, so no unknown code produces a value.
                Checks.fail(key)
                throw NullPointerException()
            }
        }
    }

}
