/*
 * A function object that sets flags a and b to true on the builder it receives; JsonUtil applies
 * its shared instance to its builder.
 */
package app.logging

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import lg.d_2

class JsonConfigAction(arity: Int) : Lambda<Unit>(arity), Function1<d_2, Unit> {

    override fun invoke(jsonBuilder: d_2) {
        jsonBuilder.a = true
        jsonBuilder.b = true
    }

    companion object {
        @JvmField val defaultAction = JsonConfigAction(1)
    }
}
