package app.cynenex

import android.os.Build
import android.util.Log
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.fa_2
import com.google.android.gms.internal.measurement.ha_2
import com.google.android.gms.internal.measurement.ma_2
import com.google.android.gms.internal.measurement.o9_2
import com.google.android.gms.internal.measurement.oa_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.q9_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.w8_2
import com.google.android.gms.internal.measurement.y7_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.play.core.internal.bo
import com.google.android.play.core.internal.br
import concurrent.SerialThreadFactory
import format.HtmlFormatter
import identity.InstallationId
import installations.InstallationToken
import installations.Installations
import installations.InstallationsApi
import reflection.FieldAccessor
import scaling.Scaler
import singleton.SharedInstance
import splitinstall.ExecutorProvider
import splitinstall.PathElementMaker
import splitinstall.SplitInstaller
import splitinstall.Throwables
import app.support.MultiRoleHelper
import utils.ReflectionUtils
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One class plays several roles, chosen by `variant`. Each overridden method switches on it, and
 * any value a switch does not name goes to that switch's else branch.
 */
open class SdkCompatLoader(@JvmField var variant: Int) : FlagProvider, ExecutorProvider, SplitInstaller, PathElementMaker, Scaler {
    /**
     * Only 22, 23, 24, 27 and 28 are kept as the variant; every other `i` becomes 21, and `extra`
     * is ignored. For example, (25, 0) yields variant 21.
     */
    constructor(i: Int, extra: Int) : this(
        when (i) {
            22, 23, 24, 27, 28 -> i
            else -> 21
        }
    )

    constructor() : this(12)

    companion object {
        @JvmStatic
        fun createForSdk(): SplitInstaller = when (Build.VERSION.SDK_INT) {
            21 -> SdkCompatLoader(15)
            22 -> ThreadedCompatLoader(16)
            23 -> ThreadedCompatLoader(17)
            24 -> MultiRoleHelper(17)
            25 -> SdkCompatLoader(17)
            26 -> SdkCompatLoader(18)
            // PREVIEW_SDK_INT is 0 on release builds, so only a release 27 gets
            // ThreadedCompatLoader(19).
            27 -> when (Build.VERSION.PREVIEW_SDK_INT) {
                0 -> ThreadedCompatLoader(19)
                else -> SdkCompatLoader(19)
            }

            else -> SdkCompatLoader(19)
        }

        @JvmStatic
        fun getSplitName(file: File): String {
            // Any file without the ".apk" suffix throws IllegalArgumentException instead of being
            // skipped.
            require(file.name.endsWith(".apk")) { "Non-apk found in splits directory." }
            return file.name
                .replaceFirst("(_\\d+)?\\.apk".toRegex(), "")
                .replace("base-", "config.")
                .replace("-", ".config.")
                .replace(".config.master", "")
                .replace("config.master", "")
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addDexFileToPath(
            loader: ClassLoader,
            file: File,
            dexFile: File,
            skipCheck: Boolean,
            elementMaker: splitinstall.DexElementMaker,
            fieldName: String,
            helper: MultiRoleHelper
        ): Boolean {
            val suppressedExceptions = ArrayList<IOException>()
            val pathList = ReflectionUtils.findField(loader, "pathList")
            // Needs a loader with a `pathList` field. Read failures are rethrown with the field
            // and type names.
            val pathListObj = try {
                Any::class.java.cast(pathList.get(loader))
            } catch (e: Exception) {
                throw br(
                    String.format(
                        "Failed to get value of field %s of type %s on object of type %s",
                        pathList.name, loader.javaClass.name, Any::class.java.name
                    ), e
                )
            }
            val pathListDexElements =
                FieldAccessor(pathListObj, ReflectionUtils.findField(pathListObj, "dexElements"), Any::class.java)
            val dexElements = (pathListDexElements.get() as Array<*>).asList()
            // `fieldName` is "zip" or "path", depending on which field the element type uses to
            // hold its file.
            val files = dexElements.mapTo(ArrayList()) { elem ->
                val dexElementsField = ReflectionUtils.findField(elem, fieldName)
                try {
                    File::class.java.cast(dexElementsField.get(elem))
                } catch (e: Exception) {
                    throw br(
                        String.format(
                            "Failed to get value of field %s of type %s on object of type %s",
                            dexElementsField.name, elem!!.javaClass.name, File::class.java.name
                        ), e
                    )
                }
            }
            // The match uses File equality, which compares path strings. Adding the same dex twice
            // is a no-op that reports success, but the same file under a different path string is
            // not detected.
            if (dexFile in files) {
                return true
            }
            // `skipCheck` comes from the caller's reInstall flag. When it is true, the dex is
            // added without checking whether it still needs optimizing.
            if (!skipCheck) {
                // Only helper variants 15 and 18 run a check; every other helper variant, 19
                // included, adds the dex unchecked.
                val shouldOptimize = when (helper.variant) {
                    15 -> {
                        val pathListClass = pathListObj.javaClass
                        val method = ReflectionUtils.findMethod(
                            pathListClass, "optimizedPathFor", File::class.java, File::class.java
                        )
                        val path = try {
                            // Invoked with a null receiver, so it runs as a static method. The
                            // arguments go in the order dex file, then directory.
                            String::class.java.cast(method.invoke(null, dexFile, file))
                        } catch (e: Exception) {
                            throw br(
                                String.format(
                                    "Failed to invoke static method %s on type %s",
                                    "optimizedPathFor", pathListClass
                                ), e
                            )
                        }
                        // A missing optimized file means optimization is still pending.
                        !File(path).exists()
                    }

                    18 -> try {
                        ReflectionUtils.isDexOptNeeded(Class.forName("dalvik.system.DexFile"), dexFile.path) as Boolean
                    } catch (e: ClassNotFoundException) {
                        Log.e("CyneNex", "Unexpected missing dalvik.system.DexFile.")
                        // If the class cannot be found, the dex is treated as needing
                        // optimization, so the call returns false without adding anything.
                        true
                    }

                    else -> false
                }
                if (shouldOptimize) {
                    Log.w("CyneNex", "Should be optimized ${dexFile.path}")
                    // Returning false leaves the path list untouched.
                    return false
                }
            }
            val arr = elementMaker.makeDexElements(pathListObj, ArrayList(setOf(dexFile)), file, suppressedExceptions)
            // New elements are written to dexElements before any collected failure is raised, so
            // they stay on the path even when this method throws.
            pathListDexElements.appendAll(arr.toList())
            if (suppressedExceptions.isNotEmpty()) {
                val suppressedException = bo("DexPathList.makeDexElement failed")
                for (e in suppressedExceptions) {
                    Log.e("CyneNex", "DexPathList.makeDexElement failed", e)
                    Throwables.addSuppressed(suppressedException, e)
                }
                val dexElementsSuppressedExceptions =
                    ReflectionUtils.findField(pathListObj, "dexElementsSuppressedExceptions")
                val dexElementsSuppressedExceptionsList =
                    FieldAccessor(pathListObj, dexElementsSuppressedExceptions, IOException::class.java)
                // Failures are recorded in the path list's own suppressed list as well as attached
                // to the thrown exception.
                dexElementsSuppressedExceptionsList.appendAll(suppressedExceptions)
                throw suppressedException
            }
            return true
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addNativeLibraryDirs(loader: ClassLoader, directories: HashSet<File>) {
            // An empty set returns before any reflection runs.
            if (directories.isEmpty()) {
                return
            }
            val toAdd = HashSet<File>()
            directories.forEach { nativeLib ->
                val parentName = nativeLib.parentFile!!.absolutePath
                Log.d("Cynenex", "Adding native library parent directory: $parentName")
                // Adds each file's parent directory, not the file itself. A file with no parent
                // makes `!!` throw.
                toAdd.add(nativeLib.parentFile!!)
            }

            val pathList = ReflectionUtils.findField(loader, "pathList")
            val pathListObj = try {
                Any::class.java.cast(pathList.get(loader))
            } catch (e: Exception) {
                throw br(
                    String.format(
                        "Failed to get value of field %s of type %s on object of type %s",
                        pathList.name, loader.javaClass.name, Any::class.java.name
                    ), e
                )
            }

            val nativeLibraryDirs = ReflectionUtils.findField(pathListObj, "nativeLibraryDirectories")
            val nativeLibraryDirList = FieldAccessor(pathListObj, nativeLibraryDirs, File::class.java)
            val nativeLibraryDirData = (nativeLibraryDirList.get() as Array<File>).toList()

            // Skips directories already listed, so repeated calls add no duplicates.
            toAdd.removeAll(nativeLibraryDirData)

            // Takes the same lock as ThreadedCompatLoader.addNativeLibraryPaths, so the two never
            // edit native directories at the same time.
            synchronized(HtmlFormatter::class.java) {
                Log.d("Cynenex", "Adding directories ${toAdd.size}")
                nativeLibraryDirList.addAll(toAdd)
            }
        }

        @JvmStatic
        fun getSharedInstance(): SharedInstance {
            var instance = SharedInstance.current
            if (instance == null) {
                instance = synchronized(SharedInstance::class.java) {
                    // Reads again inside the lock, so racing callers all receive the single
                    // instance created first.
                    var created = SharedInstance.current
                    if (created == null) {
                        created = SharedInstance()
                    }
                    SharedInstance.current = created
                    created
                }
            }
            return instance
        }
    }

    /**
     * Every branch calls get() on one holder before reading its value. The result may be a String,
     * a Boolean, or a Long narrowed to Int, which drops the high 32 bits. Variants above 10, and
     * negative ones, take the else branch.
     */
    final override fun getFlag(): Any = when (variant) {
        0 -> {
            y7_2.b.get()
            a8_2.j.a() as String
        }
        1 -> {
            fa_2.b.get()
            ha_2.c.a() as Boolean
        }
        2 -> {
            y7_2.b.get()
            a8_2.f.a() as String
        }
        3 -> {
            y7_2.b.get()
            a8_2.c.a() as Boolean
        }
        4 -> {
            fa_2.b.get()
            ha_2.b.a() as Boolean
        }
        5 -> {
            w8_2.b.get()
            y8_2.c.a() as Boolean
        }
        6 -> {
            y7_2.b.get()
            (a8_2.R.a() as Long).toInt()
        }
        7 -> {
            q8_2.b.get()
            s8_2.a.a() as Boolean
        }
        8 -> {
            ma_2.b.get()
            oa_2.b.a() as Boolean
        }
        9 -> {
            ma_2.b.get()
            oa_2.c.a() as Boolean
        }
        10 -> {
            y7_2.b.get()
            (a8_2.Z.a() as Long).toInt()
        }
        else -> {
            o9_2.b.get()
            q9_2.b.a() as Boolean
        }
    }

    /**
     * `reInstall` is passed on as skipCheck. Variant 15 builds dex elements with
     * ThreadedCompatLoader(15); variants 15 and 17 match on "zip" with the variant-15 check.
     * Variant 18 uses "path" with the DexFile check, and every other variant uses "path" with no
     * check.
     */
    final override fun installSplit(loader: ClassLoader, libraryDir: File, splitApkFile: File, reInstall: Boolean): Boolean =
        when (variant) {
            15 -> addDexFileToPath(loader, libraryDir, splitApkFile, reInstall, ThreadedCompatLoader(15), "zip", MultiRoleHelper(15))
            17 -> addDexFileToPath(loader, libraryDir, splitApkFile, reInstall, MultiRoleHelper(16), "zip", MultiRoleHelper(15))
            18 -> addDexFileToPath(loader, libraryDir, splitApkFile, reInstall, MultiRoleHelper(16), "path", MultiRoleHelper(18))
            else -> addDexFileToPath(loader, libraryDir, splitApkFile, reInstall, MultiRoleHelper(16), "path", MultiRoleHelper(19))
        }

    final override fun installNativeLibraries(loader: ClassLoader, directories: HashSet<File>) {
        // Variant 15 edits the native directories as an array. Every other variant edits them as a
        // list and supplies an element maker: SdkCompatLoader(16) collects failures, while
        // ThreadedCompatLoader(18) gets no failure list.
        when (variant) {
            15 -> addNativeLibraryDirs(loader, directories)
            17 -> ThreadedCompatLoader.addNativeLibraryPaths(loader, directories, SdkCompatLoader(16))
            18 -> ThreadedCompatLoader.addNativeLibraryPaths(loader, directories, ThreadedCompatLoader(18))
            else -> ThreadedCompatLoader.addNativeLibraryPaths(loader, directories, ThreadedCompatLoader(18))
        }
    }

    final override fun newExecutor(): Any {
        // Runs all tasks on one thread, in submission order.
        val service: ExecutorService = Executors.newSingleThreadExecutor(SerialThreadFactory.INSTANCE)
        ReflectionUtils.checkProvided(service)
        return service
    }

    /**
     * The suppressed list is passed through, so callers must inspect it after this returns.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun makePathElements(pathList: Any?, files: ArrayList<File?>, suppressedExceptions: ArrayList<IOException>): Array<Any> =
        ReflectionUtils.invokeWithDirectory(
            pathList, "makePathElements", List::class.java, files, null, List::class.java, suppressedExceptions
        ) as Array<Any>

    /**
     * Always returns 1.0 whatever the arguments; subclasses may override it.
     */
    open fun getScale(
        tx: Float,
        ty: Float,
    ): Float = 1.0f

    /**
     * Runs two lookups in sequence, token first, then id. Each one falls back to "" on its own, so
     * a failed token does not stop the id lookup.
     */
    suspend fun fetchInstallationId(
        firebaseInstallations: InstallationsApi
    ): InstallationId {
        val authToken = try {
            // If the argument is some other InstallationsApi, the cast fails, is caught, and the
            // result becomes "".
            val installations = firebaseInstallations as Installations
            (HtmlFormatter.await(installations.getToken()) as InstallationToken).token
        } catch (t: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", t)
            ""
        }
        val firebaseInstallationId = try {
            HtmlFormatter.await((firebaseInstallations as Installations).getId()) as String
        } catch (t: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", t)
            ""
        }
        return InstallationId(firebaseInstallationId, authToken)
    }
}
