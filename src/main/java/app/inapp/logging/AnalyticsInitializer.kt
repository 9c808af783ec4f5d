/*
 * Groups a component lookup, a clean-up runner and an initialisation step that only logs.
 * processInitializers lets the given scope fill a list of suspend clean-ups through a
 * CleanUpCollector, then runs them in list order. initialize writes one fixed message through
 * Logger, getComponents hands the context to a registrar lambda, and lookupName answers null.
 */
package app.inapp.logging

import android.content.Context
import androidx.appcompat.widget.u3_2
import app.modules.AnalyticsRegistry
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import app.device.CleanUpCollector
import app.device.UpdateScope
import app.cynenex.Creator
import app.cynenex.Logger
import app.logging.ApiHolder
import va.Lookup

class AnalyticsInitializer : Creator, Lookup {
    companion object {
        @JvmField
        var instance: AnalyticsInitializer? = null

        /**
         * Runs the update, then invokes every collected clean-up. All clean-ups run;
         * the first failure is rethrown with the later ones added as suppressed.
         */
        @JvmStatic
        suspend fun processInitializers(initializer: AnalyticsInitializer, list: List<*>, scope: UpdateScope) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            scope.update(CleanUpCollector(list, cleanUps, null))
            var exception: Throwable? = null
            // Example: with clean-ups A, B and C where B and C throw, A and C still run, and B's
            // exception is rethrown carrying C's as suppressed.
            cleanUps.forEach {
                try {
                    it.invoke()
                } catch (e: Throwable) {
                    if (exception == null) {
                        exception = e
                    } else {
                        exception!!.addSuppressed(e)
                    }
                }
            }
            if (exception != null) {
                throw exception!!
            }
        }
    }

    fun initialize(context: Context) {
        val registry = AnalyticsRegistry.entries
        val api = ApiHolder.instance
        // Logs the showInApp 'not initialised' text from InAppHelperLog kind 0, passed as a
        // function rather than a ready string.
        Logger.log(null, InAppHelperLog(this, 0), 7)
    }

    override fun getComponents(context: u3_2): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(context)
    }

    /**
     * Returns null for any name and locale, including null.
     */
    override fun lookupName(value: String?, locale: String?): String? {
        return null
    }
}
