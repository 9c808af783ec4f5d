/*
 * Supplies fixed log text lazily: each instance carries a kind number and returns the matching
 * message only when invoked, so no string is built until a logger asks for it. Four companion
 * fields hold prebuilt instances for kinds 0, 1, 3 and 5.
 */
package app.fcm.logging

import kotlin.jvm.functions.Function0

internal class FcmLogMessages(private val kind: Int) : Function0<String> {
    override fun invoke(): String {
        // Kinds 4 and 5 give the same text, and 7 or any value outside 0 to 6 falls to the run()
        // message.
        return when (kind) {
            0 -> "FCM_7.2.0_FcmModuleManager initialiseModule() : Initialising FCM module"
            1 -> "FCM_7.2.0_NotifyHelper notifyNonMoEngagePush() : "
            2 -> "FCM_7.2.0_TokenRegistrationHandler processTokenRegistrationResult() : Task<InstanceIdResult> failed. "
            3 -> "FCM_7.2.0_TokenRegistrationHandler registerForPush() : Will try to register for push"
            4 -> "FCM_7.2.0_TokenRegistrationHandler registerForPush() : "
            5 -> "FCM_7.2.0_TokenRegistrationHandler registerForPush() : "
            6 -> "FCM_7.2.0_TokenRegistrationHandler scheduleTokenRegistrationRetry() : "
            else -> "FCM_7.2.0_TokenRegistrationHandler run() : Will attempt to register for token"
        }
    }

    companion object {
        @JvmField
        val initialiseMessage = FcmLogMessages(0)

        @JvmField
        val notifyMessage = FcmLogMessages(1)

        @JvmField
        val tokenFailureMessage: FcmLogMessages

        @JvmField
        val registerMessage: FcmLogMessages

        init {
            FcmLogMessages(2)
            // Kind 3 yields the registerForPush 'Will try to register' text.
            tokenFailureMessage = FcmLogMessages(3)
            FcmLogMessages(4)
            registerMessage = FcmLogMessages(5)
            FcmLogMessages(6)
            FcmLogMessages(7)
        }
    }
}
