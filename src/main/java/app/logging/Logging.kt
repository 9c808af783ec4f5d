/*
 * Holds a logger that is built once with a DefaultLogAdapter added, and forwards message suppliers
 * to LogPrinter.print with the fixed arguments 4 and 7.
 */
package app.logging

import com.google.android.gms.internal.firebase_auth_api.r8_2
import logger.LogPrinter
import messages.MessageProvider

object Logging {
    @JvmField
    val logger: r8_2 = run {
        val analysis = r8_2(19)
        val adapters = DefaultLogAdapter()
        val logging = analysis
        // Any Throwable, including a failed cast of logging.b, is swallowed, so the instance is
        // returned without the adapter.
        try {
            (logging.b as MutableSet<Any?>).add(adapters)
        } catch (e: Throwable) {
            // ignored
        }
        analysis
    }

    @JvmStatic
    fun logl(message: () -> Any) {
        LogPrinter.print(null, message, 4)
    }

    @JvmStatic
    fun logMessage(message: MessageProvider) {
        LogPrinter.print(null, message, 7)
    }
}
