/*
 * Combines an app-wide SharedPreferences singleton with many small Glide, AppCompat, Gson and
 * architecture callbacks. getInstance builds the single Context-based instance under a class lock,
 * and that constructor sets the static preferences the put helpers write to, so getInstance must
 * run before any put call. Other instances come from the kind constructor, and kind alone decides
 * which collection construct() returns and which model loader build(registry) returns. Most
 * remaining overrides are no-ops, constant answers or pass-throughs that return their argument.
 */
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
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.RequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.gson.internal.ObjectConstructor
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.callbacks.FeatureFlags
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.MenuBuilder
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.FileLoader.FileOpener
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.stream.UrlLoader
import androidx.arch.core.util.Function
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import com.bumptech.glide.manager.RequestManagerTreeNode
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

class SharedPrefsManager : MenuPresenter.Callback, Function<Any?, Any?>, RequestManagerFactory, ModelLoaderFactory<Any, Any>, FileOpener<ParcelFileDescriptor>, DecodeCallbacks, ResourceEncoder<GifDrawable>, ObjectConstructor<Any> {
    companion object {
        @Volatile
        @JvmField
        var instance: SharedPrefsManager? = null
        /**
         * Set only by the Context constructor. The put*Pref helpers throw
         * UninitializedPropertyAccessException until getInstance has built an instance.
         */
        lateinit var preferences: SharedPreferences

        /**
         * Delegates to SavedStateRegistryController.create, so each call returns a new controller
         * bound to the given owner.
         */
        @JvmStatic
        fun createController(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            return SavedStateRegistryController.create(owner)
        }

        @JvmStatic
        fun getInstance(context: Context?): SharedPrefsManager? {
            // Double-checked locking: the unlocked read is cheap once built, and @Volatile keeps
            // that read from seeing a half-built instance.
            if (instance == null) {
                synchronized(SharedPrefsManager::class.java) {
                    // The second check under the lock stops two racing threads from both
                    // constructing, which would make the second constructor throw.
                    if (instance == null) {
                        // context!! throws on a null context only on the first call; once the
                        // instance exists, the context argument is ignored and may be null.
                        instance = SharedPrefsManager(context!!)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun putIntPref(value: Int, key: String?) {
            // commit() writes synchronously on the calling thread, so the value is persisted when
            // the call returns.
            val editor = preferences.edit()
            editor.putInt(key, value)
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

        // Names the Java callers use for the three helpers above.
        @JvmStatic fun putString(key: String?, value: String?) = putStringPref(key, value)
        @JvmStatic fun putBoolean(key: String?, value: Boolean) = putBooleanPref(key, value)
        /**
         * Note the order here: value first, then key, unlike putString and putBoolean.
         */
        @JvmStatic fun putInt(value: Int, key: String?) = putIntPref(value, key)
    }

    // Selects the variant built by construct() and buildLoader()
    @JvmField
    val kind: Int

    /**
     * Sets only kind; it neither checks the singleton nor touches preferences, so any number of
     * these can coexist.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(context: Context) {
        kind = 0
        // Constructing again once the singleton exists throws, so callers must go through
        // getInstance.
        if (instance != null) {
            throw RuntimeException("Use getInstance() method to get the single instance of this class.")
        } else {
            // The flag picks between two preference files; both are private to the app, and
            // applicationContext keeps the static field from holding an Activity.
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

    override fun getDataClass(): Class<ParcelFileDescriptor> = ParcelFileDescriptor::class.java

    /**
     * Returns null for every input.
     */
    override fun apply(request: Any?): Any? {
        return null
    }

    override fun onCloseMenu(
        state: MenuBuilder,
        value: Boolean
    ) = Unit

    /**
     * Example: the Context-built singleton has kind 0 and gets a ConcurrentHashMap; kind 1 gets a
     * TreeSet, whose elements must be mutually comparable; every other kind gets a
     * ConcurrentSkipListMap.
     */
    override fun construct(): Any {
        return when (kind) {
            0 -> ConcurrentHashMap<Any, Any?>()
            1 -> TreeSet<Any>()
            else -> ConcurrentSkipListMap<Any, Any?>()
        }
    }

    override fun onDecodeComplete(index: BitmapPool, bitmap: Bitmap) = Unit

    /**
     * Writes the GIF's raw buffer to the target file and reports success as true.
     */
    override fun encode(
        resource: Resource<GifDrawable>,
        resourceId: File,
        options: Options
    ): Boolean {
        val gifDrawable: GifDrawable = resource.get()
        return try {
            ByteBufferUtil.toFile(gifDrawable.buffer, resourceId)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN))
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            false
        }
    }

    /**
     * Creates a new RequestManager from the four arguments on each call, with no caching.
     */
    override fun build(
        value: Glide,
        source: Lifecycle,
        cr: RequestManagerTreeNode,
        context: Context
    ): RequestManager = RequestManager(value, source, cr, context)

    /**
     * Throws FileNotFoundException when the file cannot be opened.
     */
    @Throws(FileNotFoundException::class)
    override fun open(source: File): ParcelFileDescriptor = ParcelFileDescriptor.open(source, 268435456)

    override fun getEncodeStrategy(
        options: Options
    ): EncodeStrategy {
        // SOURCE is returned for all options.
        return EncodeStrategy.SOURCE
    }

    override fun teardown(): Unit = Unit

    override fun onObtainBounds(): Unit = Unit

    override fun build(
        registry: MultiModelLoaderFactory
    ): ModelLoader<Any, Any> {
        // Kind 22 wraps byte buffers, 24 gives a StringLoader over Uri to AssetFileDescriptor, and
        // any other kind, including 0, 1 and 2, gives a UrlLoader over GlideUrl to InputStream.
        return when (kind) {
            22 -> ByteArrayLoader.ByteBufferFactory().build(registry)
            24 -> StringLoader(
                registry.build(
                    Uri::class.java,
                    AssetFileDescriptor::class.java
                )
            )
            else -> UrlLoader(registry.build(GlideUrl::class.java, InputStream::class.java))
        } as ModelLoader<Any, Any>
    }

    @Throws(IOException::class)
    override fun close(pfd: ParcelFileDescriptor) = pfd.close()

    /**
     * Returns the filters unchanged, including null.
     */
    fun applyInputFilters(secureIntent: Array<InputFilter>?): Array<InputFilter>? {
        return secureIntent
    }

    fun applyKeyListener(input: KeyListener?): KeyListener? {
        return input
    }

    fun clearState() = Unit

    /**
     * Always false, whatever the setters below were called with.
     */
    fun isEnabled(): Boolean = false

    /**
     * Reports the submenu as not handled.
     */
    override fun onOpenSubMenu(value: MenuBuilder): Boolean = false

    fun isActive(): Boolean = false

    /**
     * Returns the connection unchanged and never reads the EditorInfo.
     */
    fun wrapInputConnection(connection: InputConnection?, output: EditorInfo?): InputConnection? {
        return connection
    }

    /**
     * These four setters ignore their argument and keep no state.
     */
    fun setLoggingEnabled(encodingInfo: Boolean) = Unit

    fun setDebugEnabled(contentModel: Boolean) = Unit

    fun setTestEnabled(tracker: Boolean) = Unit

    fun setCacheEnabled(permissionRequest: Boolean) = Unit
}
