/*
 * Function objects keyed by an integer variant supply either log text or an empty list to the
 * logging calls.
 */
package app.logging

import kotlin.collections.emptyList
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LogMessage(@JvmField val variant: Int) : Lambda<Any>(0), Function0<Any> {

    /**
     * Variants 1 and 2 return an empty list rather than text; every other variant returns its message
     * string.
     */
    override fun invoke(): Any = when (variant) {
        0 -> message()
        1 -> emptyList<Any>()
        2 -> emptyList<Any>()
        else -> message()
    }

    /**
     * Variants 1 and 2, and any variant above 9, fall to the last branch, although invoke never
     * asks for 1 or 2.
     */
    fun message(): String = when (variant) {
        0 -> "Core__LogUtil getSerializedEncodedData():"
        3 -> "Core__RemoteLogManager addRemoteAdaptersIfRequired() : "
        4 -> "Core__RemoteLogManager addRemoteAdaptersIfRequired() : initialising global remote logging"
        5 -> "Core__RemoteLogManager addRemoteAdaptersIfRequired() : adding instance remote log adapters"
        6 -> "Core__RemoteLogManager disableLogger() : disabling remote logging"
        7 -> "Core__RemoteLogManager disableLogger() : logs already disabled"
        8 -> "Core__RemoteLogManager setupLogger() : "
        9 -> "Core__RemoteLogManager setupRemoteConfigLogger() : "
        else -> "Core__RemoteLogManager setupSDKDebuggerLogger() : "
    }

    companion object {
        /**
         * JsonUtil passes serializedDataMessage to Logging.logl when encoding fails, while
         * unitSupplier yields an empty list.
         */
        @JvmField val serializedDataMessage = LogMessage(0)
        @JvmField val unitSupplier = LogMessage(1)
    }
}
