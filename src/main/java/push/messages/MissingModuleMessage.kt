/*
 * Each constant supplies a fixed log message naming the PushManager loader whose module was not
 * found.
 */
package push.messages

enum class MissingModuleMessage : () -> String {
   BASE {
      override fun invoke() =
         "Core_PushManager loadBaseHandler() : PushBase module not found."
   },
   FCM {
      override fun invoke() =
         "Core_PushManager loadFcmHandler() : FCM module not found"
   },
   PUSH_KIT {
      override fun invoke() =
         "Core_PushManager loadPushKitHandler() : PushKit module not present."
   }
}
