/*
 * Supplies fixed log-message prefixes for a push permission handler, with one lazily called
 * Function0 per message. The companion builds twelve instances with indices 0 to 11, and invoke
 * picks the text by the index given at construction. Callers can pass an instance where a message
 * supplier is expected, and the string is only produced when invoked.
 */
package app.push.permission

import kotlin.jvm.functions.Function0

internal class PermissionLogMessage(private val i: Int): Function0<Any> {
    /**
     * Indices 7 and 8 share a text, as do 9 and 10. Index 11, and any index outside 0 to 10, falls
     * through to the across-instances message.
     */
    override operator fun invoke(): Any = when (i) {
            

            0 -> "PushBase_8.3.0_PermissionHandler updateNotificationPermission() : "

            1 -> "PushBase_8.3.0_PermissionHandler trackNotificationStatusChangeEvent(): "

            2 -> "PushBase_8.3.0_PermissionHandler trackNotificationStatusChangeEvent(): " +
                        "Tracking permission change event."

            3 -> "PushBase_8.3.0_PermissionHandler trackNotificationStatusChangeEvent() : "

            4 -> "PushBase_8.3.0_PermissionHandler updatePermissionStateIfRequired(): " +
                        "Updating state."

            5 -> "PushBase_8.3.0_PermissionHandler updatePermissionStateIfRequired() : "

            6 -> "PushBase_8.3.0_PermissionHandler notifyListeners() : "

            7, 8 -> "PushBase_8.3.0_PermissionHandler onPermissionDenied() : "

            9, 10 -> "PushBase_8.3.0_PermissionHandler onPermissionGranted() : "

            else -> "PushBase_8.3.0_PermissionHandler updatePermissionStateAcrossInstances() : "
        }

    /**
     * Each shared instance fixes one index, so the same supplier object can be reused for every
     * log call of that kind.
     */
    companion object {
        
         val updateNotificationPermissionLog = PermissionLogMessage(0)
         val trackNotificationStatusChangeEventLog = PermissionLogMessage(1)
         val trackNotificationStatusChangeEventSuccessLog = PermissionLogMessage(2)
         val trackNotificationStatusChangeEventErrorLog = PermissionLogMessage(3)
         val updatePermissionStateIfRequiredLog = PermissionLogMessage(4)
         val updatePermissionStateIfRequiredFailureLog = PermissionLogMessage(5)
         val notifyListenersLog = PermissionLogMessage(6)
         val permissionDeniedLog = PermissionLogMessage(7)
         val permissionDeniedRetryLog = PermissionLogMessage(8)
         val permissionGrantedLog = PermissionLogMessage(9)
         val permissionGrantedRetryLog = PermissionLogMessage(10)
         val acrossInstancesLog = PermissionLogMessage(11)
           
    }
}
