/*
 * Builds a log prefix from the handler's tag when invoked, not when created; kind 0 names
 * initialiseModule and any other kind registerForPushToken.
 */
package app.fcm.logging

import com.moengage.firebase.internal.FcmHandlerImpl
import kotlin.jvm.functions.Function0

internal class FcmTagMessage(private val handler: FcmHandlerImpl, private val kind: Int) :
    Function0<String> {
    override fun invoke(): String {
        return when (kind) {
            0 -> handler.tag + " initialiseModule() : "
            else -> handler.tag + " registerForPushToken() : "
        }
    }
}
