/*
 * Serves as one object for many interfaces, with behavior chosen by the integer mode that each
 * constructor sets. Several overrides branch on mode to pick what they build or read, such as a
 * Gson container, an InputStream loader or a stored value, while others ignore it and return
 * constants. The companion rebuilds an o0_2 from saved or input Bundles and lazily creates one
 * shared uc.b_2. The q override turns a flat list of numbers into gradient stops and may overwrite
 * mode, so mode can carry state between calls on one instance.
 */
package app.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import androidx.lifecycle.o0_2

import ca.j_2
import ca.k_2
import ca.x_2

import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.aa_2
import com.google.android.gms.internal.measurement.ca_2
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.ia_2
import com.google.android.gms.internal.measurement.ma_2
import com.google.android.gms.internal.measurement.oa_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.ra_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.t9_2
import com.google.android.gms.internal.measurement.ta_2
import com.google.android.gms.internal.measurement.u9_2
import com.google.android.gms.internal.measurement.v9_2
import com.google.android.gms.internal.measurement.w9_2
import com.google.android.gms.internal.measurement.y7_2
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import app.cynenex.a0_2
import app.cynenex.b0_2
import app.cynenex.z_2

import java.io.File
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

import qb.q0_2

import z3.f0_2

/**
 * mode is a var because q() replaces -1 with a computed stop count.
 */
open class MultiRoleHelper(
    @JvmField var mode: Int,
) : g2.d_2, s3.b_2, c5.a_2,
    n4.t_2, q4.d0_2, v4.e_2, b0_2, x_2,
    k_2, j_2,
    ObjectConstructor<Any>,
    f0_2, q4.w_2, x7.a_2 {

    companion object {

        /**
         * Static slots that live for the whole process, separate from any instance; no code in
         * this class assigns them.
         */
        @JvmField
        var sharedInstance: MultiRoleHelper? = null

        @JvmField
        var backupInstance: MultiRoleHelper? = null

        @JvmStatic
        fun restoreSavedState(savedState: Bundle?, inputs: Bundle?): o0_2 {

            // With no saved state, the result comes only from inputs: an empty o0_2 when inputs is
            // null, otherwise a copy of every key and value in inputs.
            if (savedState == null) {
                return if (inputs == null) {
                    o0_2()
                } else {
                    val keys = HashMap<String, Any?>()
                    for (k in inputs.keySet()) {
                        keys[k] = inputs.get(k)
                    }
                    o0_2(keys)
                }
            }

            // The class loader must be set before the lists are read so that stored Parcelable
            // values can be rebuilt; the keys list is read as Parcelables and then cast to
            // strings.
            savedState.classLoader = o0_2::class.java.classLoader!!
            @Suppress("UNCHECKED_CAST")
            val keys = savedState.getParcelableArrayList<Parcelable>("keys") as ArrayList<String?>?
            val values = savedState.getParcelableArrayList<Parcelable>("values")
            // Keys and values are paired by index, so a missing list or unequal lengths cannot be
            // matched and are rejected; for example, 3 keys with 2 values throws.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }

            // Order follows the saved lists. A repeated key keeps its first position but takes the
            // later value, and a null key throws at the !! check.
            val map = LinkedHashMap<String, Any?>()
            for (i in keys.indices) {
                map[keys[i]!!] = values[i]
            }
            return o0_2(map)
        }

        @JvmStatic
        fun getMoEFireBaseHelper(): uc.b_2 {
            // The outer check skips the lock once the instance exists, and the inner check stops
            // two threads that both saw null from each creating one.
            if (uc.b_2.a == null) {
                synchronized(uc.b_2::class.java) {
                    if (uc.b_2.a == null) {
                        uc.b_2.a = uc.b_2()
                    }
                }
            }
            return uc.b_2.a!!
        }

        @JvmStatic
        fun getSessionGenerator(): q0_2 {
            return m9.f_2.y().b(q0_2::class.java)
        }
    }

    /**
     * The extra argument is ignored; only mode is kept.
     */
    constructor(mode: Int, extra: Any?) : this(mode)

    /**
     * Construction with no arguments uses mode 18.
     */
    constructor() : this(18, null)

    /**
     * Both arguments are ignored and mode becomes 0, so construct() returns a LinkedTreeMap for
     * instances built this way.
     */
    constructor(first: Int, second: Int) : this(0)


    override fun l(): c4.a_2 {
        error("not implemented")
    }

    override fun r(sizeBytes: Float): Boolean {
        return false
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun construct(): Any {

        // Each call returns a new empty container: mode 0 gives a LinkedTreeMap, and any other
        // mode gives an ArrayList.
        return when (mode) {
            0 -> {
                LinkedTreeMap<Any, Any>()
            }

            else -> {
                ArrayList<Any>()
            }
        }
    }

    override fun h(sizeBytes: Float): Boolean {
        error("not implemented")
    }

    override fun o(
        o: Any?, suppressedExceptions: ArrayList<*>?, parent: File?, files: ArrayList<*>?
    ): Array<Any> {
        // The method name string and the List class objects are passed to yf.d0_2.e together with
        // both lists, and a result of any type other than Array<Any> throws at the cast.
        return yf.d0_2.e(
            o,
            "makePathElements",
            List::class.java, suppressedExceptions,
            parent,
            List::class.java, files
        ) as Array<Any>
    }

    override fun b(retriever: MediaMetadataRetriever, inputs: Any) {
        // inputs must be a ByteBuffer; anything else fails the cast before the retriever is
        // touched.
        val byteBuffer = inputs as ByteBuffer
        val dataSource = q4.c0_2(byteBuffer)
        retriever.setDataSource(dataSource)
    }

    override fun k(): Float {
        return 0F
    }

    override fun f(): Float {
        return 1F
    }

    override fun p(canvas: Canvas, currentPinnedPaint: Paint, boundsRF: RectF) {
        // mode is used as both corner radii, so mode 0 draws a plain rectangle and mode 8 rounds
        // each corner with radius 8.
        canvas.drawRoundRect(boundsRF, mode.toFloat(), mode.toFloat(), currentPinnedPaint)
    }

    override fun a(): Any {
        // mode picks which stored value is read: modes 0 and 2 give a Long, 1 and 9 a String, the
        // rest a Boolean, and any mode outside 0 to 10 uses the last branch. A stored value of
        // another type throws ClassCastException.
        return when (mode) {
            0 -> {
                y7_2.b.get() as a8_2
                a8_2.i.a() as Long
            }
            1 -> {
                y7_2.b.get() as a8_2
                a8_2.J.a() as String
            }
            2 -> {
                y7_2.b.get() as a8_2
                a8_2.H.a() as Long
            }
            3 -> {
                y7_2.b.get() as a8_2
                a8_2.z.a() as Boolean
            }
            4 -> {
                aa_2.b.get() as ca_2
                ca_2.a.a() as Boolean
            }
            5 -> {
                u9_2.b.get() as w9_2
                w9_2.a.a() as Boolean
            }
            6 -> {
                ra_2.b.get() as ta_2
                ta_2.a.a() as Boolean
            }
            7 -> {
                q8_2.b.get() as s8_2
                s8_2.b.a() as Boolean
            }
            8 -> {
                ga_2.b.get() as ia_2
                ia_2.a.a() as Boolean
            }
            9 -> {
                y7_2.b.get() as a8_2
                a8_2.E.a() as String
            }
            10 -> {
                ma_2.b.get() as oa_2
                oa_2.e.a() as Boolean
            }
            else -> {
                t9_2.b.get() as v9_2
                v9_2.a.a() as Boolean
            }
        }
    }

    override fun c(
        loadingContext: ClassLoader,
        zip: File,
        dexDir: File,
        useInMemoryDex: Boolean,
    ): Boolean {
        // Two new helpers with modes 16 and 15 and the "zip" string are passed along with the
        // caller's arguments, and a0_2.h's result is returned unchanged.
        return a0_2.h(
            loadingContext,
            zip,
            dexDir,
            useInMemoryDex,
            MultiRoleHelper(16),
            "zip",
            MultiRoleHelper(15)
        )
    }

    override fun s(container: v4.f_2) {
        container.e0()
    }

    override fun q(jsonReader: a4.c_2, duration: Float): Any {

        val gradientColors: MutableList<Float> = ArrayList()
        // a() runs before the loop and c() after it only when z() returns 1; the loop collects
        // every number it reads as a Float.
        val isArray = jsonReader.z() == 1
        if (isArray) {
            jsonReader.a()
        }
        while (jsonReader.i()) {
            gradientColors.add(jsonReader.s().toFloat())
        }
        val isLegacy = isArray
        if (isLegacy) {
            jsonReader.c()
        }

        // With mode -1 the stop count is derived, so 16 values give 4 stops. The count is stored
        // in mode, and later calls on this instance reuse it instead of counting again.
        if (mode == -1) {
            mode = gradientColors.size / 4
        }

        val positions = FloatArray(mode)
        val colors = IntArray(mode)
        var red = 0
        var green = 0

        // Every color stop takes four values: position, red, green, blue
        val isolateColors = mode * 4
        // i / 4 selects the stop and i % 4 the part; red and green are held until the blue value
        // arrives. For example, the values 0.5, 1, 0, 0 make a stop at 0.5 with opaque red (255,
        // 0, 0).
        for (i in 0 until isolateColors) {
            val z = i / 4
            val x = gradientColors[i].toDouble()

            when (i % 4) {
                0 -> {
                    positions[z] = x.toFloat()
                }

                1 -> {
                    red = (x * 255.0).toInt()
                }

                2 -> {
                    green = (x * 255.0).toInt()
                }

                3 -> {
                    colors[z] =
                        Color.argb(
                            255, red, green,
                            (x * 255.0).toInt()
                        )
                }
            }
        }

        var result = w3.c_2(positions, colors)

        // Remaining values are (position, opacity) pairs applied as alpha to the colors
        fun applyOpacityStops(gradientList: MutableList<Float>) {
            // Leftover values come in (position, opacity) pairs. Because isolateColors is a
            // multiple of four, an even index is always a position and the odd index after it is
            // that position's opacity.
            val z = (gradientList.size - isolateColors) / 2
            var h = DoubleArray(z)
            var q = DoubleArray(z)
            var e = 0
            var r = isolateColors
            while (r < gradientList.size) {
                if (r % 2 == 0) {
                    h[e] = gradientList[r].toDouble()
                } else {
                    q[e] = gradientList[r].toDouble()
                    e++
                }
                r++
            }

            var p0 = result.b

            // For each color stop at position l, the search finds the first opacity stop at or
            // past l and interpolates linearly from the stop before it. Past the last opacity
            // stop, or with only one, the last opacity is used. For example, opacity stops (0, 1)
            // and (1, 0.5) at l = 0.5 give 1 + (0.5 - 1) * 0.5 = 0.75, which is alpha 191.
            for (w in p0.indices) {

                val color = p0[w]
                val l = result.a[w].toDouble()
                var v: Double
                var s = 1
                while (true) {
                    if (s < h.size) {
                        val s0 = h[s - 1]

                        val s1 = h[s]
                        if (!(s1 >= l)) {
                            s++
                            continue
                        }
                        val s20 = q[s - 1]
                        val y = q[s]
                        v = l - s0
                        val v0 = s1 - s0
                        val v1 = v / v0
                        v = (y - s20) * v1 + s20
                        break
                    }
                    else{
                        v = q[h.size - 1]
                        break
                    }
                }
                // Only alpha changes; red, green and blue are copied from the existing color.
                result.b[w] = Color.argb((v * 255.0).toInt(), Color.red(color), Color.green(color), Color.blue(color))
            }
        }

        // Without extra values, every color keeps alpha 255.
        if (gradientColors.size > isolateColors) {
            applyOpacityStops(gradientColors)
        }
        return result

    }

    override fun i(): Any {
        return j4.d0_2()
    }

    open fun onStart() {

    }

    open fun onStop() {

    }

    /**
     * Both arguments are ignored; the result is the current mode.
     */
    override fun g(context: Context, string: String): Int {
        return mode
    }

    override fun t(context: Context, string: String, error: Boolean): Int {
        return 0
    }

    /**
     * A new a0_2 built with 16 is passed to z_2.h along with both arguments.
     */
    override fun d(glideHolder: ClassLoader, directory: HashSet<*>) {
        z_2.h(glideHolder, directory, a0_2(16))
    }

    override fun u(container: v4.f_2) {

    }

    @Suppress("UNCHECKED_CAST")
    override fun j(resolver: n4.y_2): n4.s_2<Any, InputStream> {
        // mode selects the loader: 22, 23 and 25 each have their own branch, and any other mode
        // builds an n4.a0_2 from the n4.j_2 loader that resolver returns, with 1. The unchecked
        // cast lets every branch be returned under one type.
        return when (mode) {
            22 -> {
                n4.e_2(i.w_2(this), 0)
            }

            23 -> {
                n4.g_2(0)
            }

            25 -> {
                n4.a0_2<InputStream>(
                    resolver.c(
                        Uri::class.java,
                        InputStream::class.java
                    ), 0
                )
            }

            else -> {

                n4.a0_2<InputStream>(
                    resolver.c(
                        n4.j_2::class.java,
                        InputStream::class.java
                    ), 1
                )
            }
        } as n4.s_2<Any, InputStream>
    }

    override fun e(): Any {

        // mode 13 returns a new z9.f0_2, and every other mode returns a new ba.b_2.
        return when (mode) {
            13 -> {
                z9.f0_2()
            }

            else -> {
                ba.b_2()
            }
        }
    }

    override fun m() {
        // Writes a fixed debug line under the same tag that n() uses.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun n(arg: Int, value: Any?) {

        // Each code maps to a ProfileInstaller result name; 9 and any unlisted code give an empty
        // message.
        val message = when (arg) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (arg) {
            // Codes 6, 7 and 8 are logged as errors with value as the Throwable, so value must
            // then be a Throwable or null or the cast throws. Other codes log at debug level and
            // ignore value.
            6,
            7,
            8 -> {
                Log.e("ProfileInstaller", message, value as Throwable?)
            }

            else -> {
                Log.d("ProfileInstaller", message)
            }
        }
    }
}
