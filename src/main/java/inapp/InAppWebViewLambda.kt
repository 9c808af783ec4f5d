/*
 * Builds log message text lazily: invoke always defers to describe, which formats an alignment and
 * gravity for id 18 and a web view's key event for any other id, casting receiver and argument to
 * match.
 */
package inapp

import alignment.ContainerAlignment
import android.view.KeyEvent
import com.moengage.inapp.internal.html.InAppWebView

class InAppWebViewLambda(
    val caseId: Int,
    val receiver: Any?,
    val argument: Any?
) : () -> String {
    override fun invoke(): String {
        return when (caseId) {
            else -> describe()
        }
    }

    fun describe(): String {
        return when (caseId) {
            18 -> "InApp_8.6.0_ViewEngineUtils setContainerGravity(): viewAlignment: ${receiver as ContainerAlignment?}, gravity: ${argument as Int?}"
            else ->
                "${(receiver as InAppWebView).a} dispatchKeyEvent() : Event: ${argument as KeyEvent?}"
        }
    }
}
