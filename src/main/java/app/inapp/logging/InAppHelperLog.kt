/*
 * Returns a fixed 'not initialised' log text when invoked: kinds 0 and 1 give the same showInApp
 * message, and any other kind gives the showNudge one.
 */
package app.inapp.logging

import kotlin.jvm.functions.Function0

internal class InAppHelperLog(private val helper: AnalyticsInitializer, private val kind: Int) : Function0<String> {
    override fun invoke(): String {
        return when (kind) {
            0 -> {
                "InApp_8.6.0_MoEInAppHelper showInApp() : Instance not initialised, cannot process further"
            }
            1 -> {
                "InApp_8.6.0_MoEInAppHelper showInApp() : Instance not initialised, cannot process further"
            }
            else -> {
                "InApp_8.6.0_MoEInAppHelper showNudge() : Instance not initialised, cannot process further"
            }
        }
    }
}
