/*
 * Declares an abstract curve whose subclasses evaluate values and slopes at a time, and whose
 * default k0_2 implementation of b reads the view's horizontal translation. Its companion holds
 * two separate factories. createDataStore passes a producer, one initializer list, a corruption
 * handler and a scope to l0_2, then wraps the result in i1.d_2. createCurve picks a subclass from
 * a type code and the sample arrays.
 */
package app.log

import android.view.View
import android.view.ViewGroup
import app.device.l0_2
import i1.k_2
import java.util.concurrent.TimeUnit
import m7.l_2
import u2.k0_2
import y.g_2
import y.h_2
import yf.b0_2

abstract class AbstractAnimationCurve : k0_2 {
    /**
     * Only the view's current translationX is used; the parent ViewGroup argument is ignored.
     */
    override fun b(viewGroup: ViewGroup, view: View): Float {
        return view.translationX
    }

    abstract fun forUnit(unit: TimeUnit): l_2

    abstract fun valueAt(time: Double): Double

    abstract fun valuesAt(time: Double, values: DoubleArray)

    abstract fun valuesAtFloat(time: Double, values: FloatArray)

    abstract fun slopeAt(time: Double): Double

    abstract fun slopesAt(time: Double, values: DoubleArray)

    abstract fun timePoints(): DoubleArray

    companion object {
        @JvmStatic
        fun createDataStore(
            handler: g1.a_2?,
            migrations: List<*>,
            scope: b0_2,
            produceFile: h1.b_2
        ): i1.d_2 {
            val serializer = k_2.a
            val producer = i1.e_2(0, produceFile)
            // Falls back to a new kd.b_2 when no handler is given, so the store always receives a
            // non-null handler.
            val corruptionHandler: f1.a_2 = handler ?: kd.b_2()
            // All migrations go into a single initializer, built with a null second argument.
            val initializers = listOf(f1.c_2(migrations, null))
            val store = l0_2(producer, initializers, corruptionHandler, scope)
            return i1.d_2(store)
        }

        // A single time point always yields the type 2 (constant) curve.
        @JvmStatic
        fun createCurve(type: Int, times: DoubleArray, values: Array<DoubleArray>): AbstractAnimationCurve {
            var curveType = type
            if (times.size == 1) {
                curveType = 2
            }
            // Type 0 returns h_2 at the end, type 2 returns y.c_2 built from the first time and
            // first value row, and every other type returns g_2.
            if (curveType != 0) {
                if (curveType != 2) {
                    val curve = g_2()
                    // The width of the first value row sizes field c; for example, rows of 4
                    // values give a 4-element array.
                    val length = values[0].size
                    curve.c = DoubleArray(length)
                    curve.a = times
                    curve.b = values
                    // Runs only when rows hold more than two values, walking rows in time order
                    // and keeping the previous row's first entry in both previousX and previousY.
                    if (length > 2) {
                        var previousX = 0.0
                        var previousY = 0.0
                        var i = 0
                        while (i < times.size) {
                            val point = values[i][0]
                            if (i > 0) {
                                Math.hypot(point - previousX, point - previousY)
                            }
                            i++
                            previousX = point
                            previousY = previousX
                        }
                    }
                    return curve
                }
                val constant = y.c_2()
                constant.a = times[0]
                // Only the first row is kept, so later rows are ignored when type 2 was requested
                // with several times.
                constant.b = values[0]
                return constant
            }
            return h_2(times, values)
        }
    }
}
