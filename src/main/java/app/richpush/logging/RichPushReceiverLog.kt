/*
 * Builds an onReceive() log line from receiver.a when invoked: kind 0 appends the
 * intent-processing note, and any other kind adds only the bare method prefix.
 */
package app.richpush.logging

import com.moengage.richnotification.internal.MoERichPushReceiver
import g2.StringUtils
import kotlin.jvm.functions.Function0

internal class RichPushReceiverLog(private val receiver: MoERichPushReceiver, private val kind: Int) : Function0<String> {
    override fun invoke(): String {
        return if (kind == 0) {
            StringUtils.concat(StringBuilder(), receiver.a, " onReceive() : Will attempt to process intent")
        } else {
            StringUtils.concat(StringBuilder(), receiver.a, " onReceive() : ")
        }
    }
}
