/*
 * Turns a case index into a fixed log message for PushHelper. The message is available from
 * message() and also as a () -> Any, so it can be passed to the logger.
 */
package app.constants

class PushHelperLogLambda(private val helper: PushHelper, private val caseIndex: Int) : () -> Any {

   override fun invoke(): Any {
      return this.message()
   }

   fun message(): String {
      // Indexes 2 and 6, negative values and anything above 14 fall to the final message; 0 and 1
      // share the same text, and 3 and 4 differ only in spacing.
      return when (this.caseIndex) {
         0 -> "PushBase_8.3.0_PushHelper createMoEngageChannels() : "
         1 -> "PushBase_8.3.0_PushHelper createMoEngageChannels() : "
         3 -> "PushBase_8.3.0_PushHelper handlePushPayload(): "
         4 -> "PushBase_8.3.0_PushHelper handlePushPayload() : "
         5 -> "PushBase_8.3.0_PushHelper handlePushPayload() : MoEngage SDK is not initialised, or initialised for a different environment."
         7 -> "PushBase_8.3.0_PushHelper navigateToNotificationSettings(): "
         8 -> "PushBase_8.3.0_PushHelper navigateToSettings() : "
         9 -> "PushBase_8.3.0_PushHelper requestNotificationPermission() : requesting push permission if needed"
         10 -> "PushBase_8.3.0_PushHelper requestNotificationPermission() : notification permission already granted."
         11 -> "PushBase_8.3.0_PushHelper requestPushPermission() : Cannot request permission on devices below Android 13"
         12 -> "PushBase_8.3.0_PushHelper setUpNotificationChannels() : "
         13 -> "PushBase_8.3.0_PushHelper trackPushSelfHandledOptInAttempted(): "
         14 -> "PushBase_8.3.0_PushHelper trackPushSelfHandledOptInAttempted() : "
         else -> "PushBase_8.3.0_PushHelper updatePushPermissionRequestCount() : "
      }
   }
}
