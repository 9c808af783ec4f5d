package app.cynenex

import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.c9_2
import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.f8_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.ma_2
import com.google.android.gms.internal.measurement.o9_2
import com.google.android.gms.internal.measurement.oa_2
import com.google.android.gms.internal.measurement.q9_2
import com.google.android.gms.internal.measurement.sa_2
import com.google.android.gms.internal.measurement.ua_2
import com.google.android.gms.internal.measurement.w8_2
import com.google.android.gms.internal.measurement.y7_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.play.core.internal.bo
import com.google.android.play.core.internal.br
import com.google.firebase.components.ComponentRegistrar
import components.RegisteredComponent
import components.RegistrarComponentProcessor
import concurrent.DefaultExecutor
import concurrent.WorkerThreadFactory
import factories.NamedComponentFactory
import format.HtmlFormatter
import inapp.InAppDispatchLambda
import app.logging.LogMessage
import logging.LogSink
import app.logging.Logging
import reflection.FieldAccessor
import splitinstall.DexElementMaker
import splitinstall.ExecutorProvider
import splitinstall.PathElementMaker
import splitinstall.SplitInstaller
import splitinstall.Throwables
import app.support.MultiRoleHelper
import threading.PoolThreadFactory
import utils.ReflectionUtils
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Role is chosen by `variant`, like SdkCompatLoader, but the numbers map to different behaviour
 * here.
 */
class ThreadedCompatLoader(@JvmField var variant: Int) :
    FlagProvider, ExecutorProvider, DexElementMaker, SplitInstaller, PathElementMaker, RegistrarComponentProcessor {
    /**
     * Keeps 22, 23, 24, 26, 27 and 29, a different set from SdkCompatLoader's; every other `i`
     * becomes 21 and `extra` is ignored.
     */
    constructor(i: Int, extra: Int) : this(
        when (i) {
            22, 23, 24, 26, 27, 29 -> i
            else -> 21
        }
    )

    companion object {
        @JvmField
        var executor: ThreadPoolExecutor? = null

        @JvmStatic
        @Synchronized
        fun getExecutor(): ThreadPoolExecutor {
            if (executor == null) {
                // One thread with an unbounded queue, so tasks run in order and are never rejected
                // for lack of capacity.
                executor = ThreadPoolExecutor(
                    1, 1,
                    10L, TimeUnit.SECONDS,
                    LinkedBlockingQueue(),
                    PoolThreadFactory(1)
                )
                // Lets the single thread exit after 10 idle seconds; it is recreated on the next
                // task. This call requires the nonzero keep-alive set above.
                executor!!.allowCoreThreadTimeOut(true)
            }

            return executor!!
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addNativeLibraryPaths(
            loader: ClassLoader,
            directories: HashSet<File>,
            elementMaker: PathElementMaker
        ) {
            // An empty set returns before any reflection runs.
            if (directories.isEmpty()) {
                return
            }

            val toAdd = HashSet<File?>()
            directories.forEach {
                toAdd.add(it.parentFile)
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

            val nativeLibraryDirectories = ReflectionUtils.findField(pathListObj, "nativeLibraryDirectories")
            val nativeLibraryDirectoriesList = FieldAccessor(pathListObj, nativeLibraryDirectories, List::class.java, 17)
            // The read-modify-write and the field replacement share one lock, so concurrent
            // callers do not drop each other's directories.
            synchronized(HtmlFormatter::class.java) {
                val nativeLibraryDirectoriesArrayList =
                    ArrayList(nativeLibraryDirectoriesList.get() as Collection<File?>)

                // After this, `toAdd` holds only directories not already listed; path elements are
                // built for just those.
                toAdd.removeAll(nativeLibraryDirectoriesArrayList)
                nativeLibraryDirectoriesArrayList.addAll(toAdd)

                nativeLibraryDirectoriesList.set(nativeLibraryDirectoriesArrayList)
            }

            val suppressedExceptions = ArrayList<IOException>()
            // Built outside the lock, after the directory list is already replaced. A failure
            // below leaves the new directories listed without path elements.
            val pathElements = elementMaker.makePathElements(
                pathListObj, ArrayList(toAdd), suppressedExceptions
            )
            if (suppressedExceptions.isNotEmpty()) {
                val suppressedException = bo("Error in makePathElements")
                for (e in suppressedExceptions) {
                    Throwables.addSuppressed(suppressedException, e)
                }
                throw suppressedException
            }

            synchronized(HtmlFormatter::class.java) {
                val nativeLibraryPathElements =
                    ReflectionUtils.findField(pathListObj, "nativeLibraryPathElements")
                val nativeLibraryPathElementsList =
                    FieldAccessor(pathListObj, nativeLibraryPathElements, Any::class.java)
                nativeLibraryPathElementsList.addAll(pathElements.toList())
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun logMessage(
            logData: InAppDispatchLambda,
            message: () -> Any?,
            mask: Int
        ) {
            var data: Any = logData
            if (mask and 4 != 0) {
                data = LogMessage.unitSupplier
            }
            val logger = Logging.logger
            // Any Throwable raised while reading the sinks is swallowed, so this method never
            // throws to its caller.
            try {
                for (sink in logger.b as Set<LogSink>) {
                    // Sinks are only visited; nothing is dispatched to them.
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Every branch calls get() on one holder before reading its value. Long values are narrowed to
     * Int, and variants above 11 take the else branch.
     */
    override fun getFlag(): Any {
        return when (variant) {
            0 -> {
                y7_2.b.get()
                a8_2.A.a() as String
            }
            1 -> {
                y7_2.b.get()
                a8_2.e0.a() as String
            }
            2 -> {
                y7_2.b.get()
                (a8_2.u.a() as Long).toInt()
            }
            3 -> {
                y7_2.b.get()
                (a8_2.t.a() as Long).toInt()
            }
            4 -> {
                w8_2.b.get()
                y8_2.b.a() as Boolean
            }
            5 -> {
                w8_2.b.get()
                y8_2.a.a() as Boolean
            }
            6 -> {
                sa_2.b.get()
                ua_2.a.a() as Boolean
            }
            7 -> {
                d8_2.b.get()
                (f8_2.a.a() as Long).toInt()
            }
            8 -> {
                ma_2.b.get()
                oa_2.d.a() as Boolean
            }
            9 -> {
                k8_2.b.get()
                m8_2.b.a() as Boolean
            }
            10 -> {
                ma_2.b.get()
                oa_2.a.a() as Boolean
            }
            11 -> {
                o9_2.b.get()
                q9_2.a.a() as Boolean
            }
            else -> {
                c9_2.b.get()
                e9_2.a.a() as Boolean
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun wrapComponents(
        components: ComponentRegistrar
    ): List<RegisteredComponent> {
        val wrapped = ArrayList<RegisteredComponent>()
        for (component in components.getComponents() as List<RegisteredComponent>) {
            val c =
                if (component.name != null) {
                    RegisteredComponent(
                        component.name,
                        component.interfaces,
                        component.dependencies,
                        component.instantiation,
                        component.type,
                        NamedComponentFactory(
                            component,
                            1,
                            component.name
                        ),
                        component.events
                    )
                } else {
                    component
                }
            wrapped.add(c)
        }
        return wrapped
    }

    /**
     * Variant 16 builds dex elements with ThreadedCompatLoader(15). Variants 16 and 17 match on
     * "zip" with the variant-15 check; every other variant uses "path" with the DexFile check.
     */
    override fun installSplit(loader: ClassLoader, libraryDir: File, splitApkFile: File, reInstall: Boolean): Boolean =
        when (variant) {
            16 -> SdkCompatLoader.addDexFileToPath(loader, libraryDir, splitApkFile, reInstall, ThreadedCompatLoader(15), "zip", MultiRoleHelper(15))
            17 -> SdkCompatLoader.addDexFileToPath(loader, libraryDir, splitApkFile, reInstall, MultiRoleHelper(16), "zip", MultiRoleHelper(15))
            else -> SdkCompatLoader.addDexFileToPath(loader, libraryDir, splitApkFile, reInstall, MultiRoleHelper(16), "path", MultiRoleHelper(18))
        }

    override fun installNativeLibraries(loader: ClassLoader, directories: HashSet<File>) {
        // Variant 16 edits native directories as an array. Variant 17 uses a maker that collects
        // failures, and every other variant uses one that does not.
        when (variant) {
            16 -> SdkCompatLoader.addNativeLibraryDirs(loader, directories)
            17 -> addNativeLibraryPaths(loader, directories, SdkCompatLoader(16))
            else -> addNativeLibraryPaths(loader, directories, ThreadedCompatLoader(18))
        }
    }

    override fun newExecutor(): Any {
        return when (variant) {
            // Variant 13 returns a DefaultExecutor; every other variant gets a new single-thread
            // executor.
            13 -> DefaultExecutor()
            else -> {
                val service: ExecutorService = Executors.newSingleThreadExecutor(WorkerThreadFactory.INSTANCE)
                ReflectionUtils.checkProvided(service)
                service
            }
        }
    }

    /**
     * `suppressedExceptions` is never handed on, so it stays empty and the caller's failure check
     * never fires for this maker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun makePathElements(pathList: Any?, files: ArrayList<File?>, suppressedExceptions: ArrayList<IOException>): Array<Any> =
        ReflectionUtils.invokeMethod(pathList, "makePathElements", Array<Any>::class.java, List::class.java, files) as Array<Any>

    /**
     * Unlike makePathElements, this passes the optimized directory and the failure list through.
     */
    @Suppress("UNCHECKED_CAST")
    override fun makeDexElements(pathList: Any?, files: ArrayList<File>, optimizedDirectory: File, suppressedExceptions: ArrayList<IOException>): Array<Any> =
        ReflectionUtils.invokeWithDirectory(
            pathList,
            "makeDexElements",
            ArrayList::class.java, files, optimizedDirectory, ArrayList::class.java, suppressedExceptions
        ) as Array<Any>
}
