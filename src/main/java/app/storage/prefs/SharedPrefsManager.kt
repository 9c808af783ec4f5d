package app.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import b5.BufferUtil
import b6.GlideRequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.gson.internal.ObjectConstructor
import f4.GifData
import g4.Encoder
import g4.Options
import ga.Provider
import j4.Resource
import k4.Pool
import app.callbacks.FeatureFlags
import m2.Controller
import m2.ControllerOwner
import n.StateCallback
import n.StateOwner
import n4.AssetLoader
import n4.DelegatingLoader
import n4.FileOpener
import n4.Loader
import n4.LoaderFactory
import n4.LoaderRegistry
import n4.UrlKey
import n4.UrlLoader
import q.Mapper
import q4.BitmapCallback
import ads.util.Lifecycle
import ads.util.ManagerFactory
import ads.util.TreeNode
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Holds the process-wide preferences and, through kind, acts as several small factories. Most
 * interface methods return nothing or hand back their argument.
 */
class SharedPrefsManager : StateCallback, Mapper, ManagerFactory, LoaderFactory, FileOpener, BitmapCallback, Encoder, ObjectConstructor<Any> {
    companion object {
        @Volatile
        @JvmField
        var instance: SharedPrefsManager? = null
        /**
         * Set only by the Context constructor. The put*Pref helpers throw
         * UninitializedPropertyAccessException until getInstance3 has built an instance.
         */
        lateinit var preferences: SharedPreferences

        @JvmStatic
        fun createController(owner: ControllerOwner): Controller {
            return Controller(owner)
        }

        @JvmStatic
        fun getInstance3(context: Context): SharedPrefsManager? {
            // Double-checked locking. instance is volatile, so a thread skipping the lock sees a
            // fully built object.
            if (instance == null) {
                synchronized(SharedPrefsManager::class.java) {
                    if (instance == null) {
                        instance = SharedPrefsManager(context)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun putIntPref(value: Int, key: String?) {
            val editor = preferences.edit()
            editor.putInt(key, value)
            // commit() writes synchronously and blocks the caller until the write finishes, and
            // its result is ignored. The two helpers below do the same.
            editor.commit()
        }

        @JvmStatic
        fun putStringPref(key: String?, value: String?) {
            val editor = preferences.edit()
            editor.putString(key, value)
            editor.commit()
        }

        @JvmStatic
        fun putBooleanPref(key: String?, value: Boolean) {
            val editor = preferences.edit()
            editor.putBoolean(key, value)
            editor.commit()
        }
    }

    // Selects the variant built by construct() and buildLoader()
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * kind is 0 here, so construct() gives a ConcurrentHashMap and buildLoader() a UrlLoader.
     */
    constructor(context: Context) {
        kind = 0
        // Constructing again once the singleton exists throws, so callers must go through
        // getInstance3.
        if (instance != null) {
            throw RuntimeException("Use getInstance() method to get the single instance of this class.")
        } else {
            // The flag decides which preference file backs every put*Pref call. Both are opened
            // private to the app, since MODE_PRIVATE is 0.
            preferences = if (!FeatureFlags.enabledFlag) {
                context.applicationContext.getSharedPreferences("AOIAppPref", Context.MODE_PRIVATE)
            } else {
                context.applicationContext.getSharedPreferences("AOIAppPrefQA", 0)
            }
        }
    }

    fun onAttach() {
    }

    fun wrapTransformation(intent: TransformationMethod?): TransformationMethod? {
        return intent
    }

    /**
     * Matches openFileDescriptor and closeDescriptor, which produce and close this type.
     */
    override fun getDataClass(): Class<*> = ParcelFileDescriptor::class.java

    override fun apply(request: Any?): Any? {
        return null
    }

    override fun onStateChanged(
        state: StateOwner,
        value: Boolean
    ) = Unit

    /**
     * Kind 0 gives a ConcurrentHashMap and kind 1 a TreeSet, whose elements must be mutually
     * Comparable. Any other kind gives a ConcurrentSkipListMap.
     */
    override fun construct(): Any {
        return when (kind) {
            0 -> ConcurrentHashMap<Any, Any?>()
            1 -> TreeSet<Any>()
            else -> ConcurrentSkipListMap<Any, Any?>()
        }
    }

    override fun writeBitmap(bitmap: Bitmap, index: Pool) = Unit

    override fun encodeGif(
        resource: Any?,
        resourceId: File,
        options: Options
    ): Boolean {
        // Throws ClassCastException unless resource is a Resource wrapping a GifDrawable. Only the
        // IOException from the write below is caught.
        val gifDrawable: GifDrawable = (resource as Resource).get() as GifDrawable
        return try {
            // Writes through a read-only view with its own position, so the source buffer's
            // position is left as it was.
            BufferUtil.write((gifDrawable.a.a.a as GifData).buffer.asReadOnlyBuffer(), resourceId)
            true
        } catch (e: IOException) {
            // A failed write returns false instead of throwing. The warning is logged only when
            // the GifEncoder tag is loggable at WARN.
            if (Log.isLoggable("GifEncoder", Log.WARN))
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            false
        }
    }

    override fun createLoader(
        value: Glide,
        source: Lifecycle,
        cr: TreeNode,
        context: Context
    ): com.bumptech.glide.h_2 = GlideRequestManager(value, source, cr, context)

    @Throws(FileNotFoundException::class)
    override fun openFileDescriptor(source: File): Any = ParcelFileDescriptor.open(source, 268435456)

    override fun getEncodeStrategy(
        options: Options
    ): Int {
        return 1
    }

    override fun release(): Unit = Unit

    override fun buildLoader(
        registry: LoaderRegistry
    ): Loader {
        // Only kinds 22 and 24 get special loaders. Every other kind, including 0 from the Context
        // constructor, gets a UrlLoader.
        return when (kind) {
            22 -> DelegatingLoader(Provider(this, 14), 0)
            24 -> AssetLoader(
                registry.build(
                    Uri::class.java,
                    AssetFileDescriptor::class.java
                ),
                0
            )
            else -> UrlLoader(registry.build(UrlKey::class.java, InputStream::class.java))
        }
    }

    @Throws(IOException::class)
    override fun closeDescriptor(pfd: Any) = (pfd as ParcelFileDescriptor).close()

    fun applyInputFilters(secureIntent: Array<InputFilter>?): Array<InputFilter>? {
        return secureIntent
    }

    fun applyKeyListener(input: KeyListener?): KeyListener? {
        return input
    }

    fun clearState() = Unit

    fun isEnabled(): Boolean = false

    override fun isSupported(value: StateOwner): Boolean = false

    fun isActive(): Boolean = false

    fun wrapInputConnection(connection: InputConnection?, output: EditorInfo?): InputConnection? {
        return connection
    }

    fun setLoggingEnabled(encodingInfo: Boolean) = Unit

    fun setDebugEnabled(contentModel: Boolean) = Unit

    fun setTestEnabled(tracker: Boolean) = Unit

    fun setCacheEnabled(permissionRequest: Boolean) = Unit
}
