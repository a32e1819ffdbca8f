/*
 * Same state machine as the receiver variant with a context, but built on CompletionContinuation
 * from the completion alone. It calls block with the receiver and this object, then hands the next
 * resumed value on.
 */
package coroutines

import continuations.CompletionContinuation
import kotlin.coroutines.Continuation
import com.alvevex.wifiapp.utils.CommonUtils

internal class ReceiverSuspendCoroutine(
    completion: Continuation<Any?>,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?,
) : CompletionContinuation(completion) {

    /**
     * Moves from 0 to 1 to 2; any resumption after 2 throws IllegalStateException.
     */
    private var label = 0

    override fun invokeSuspend(value: Any?): Any? = when (label) {
        0 -> {
            label = 1
            CommonUtils.throwOnFailure(value)
            block(receiver, this)
        }
        1 -> {
            label = 2
            CommonUtils.throwOnFailure(value)
            value
        }
        else -> {
            throw IllegalStateException("This coroutine had already completed")
        }
    }
}
