/*
 * Runs a suspending block with a receiver as a one-shot state machine on a ContextContinuation
 * that is given an explicit context. The first resumption calls block with the receiver and
 * itself, and a later resumption returns its result.
 */
package coroutines

import continuations.ContextContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import com.alvevex.wifiapp.utils.CommonUtils

internal class ReceiverSuspendBlockCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?,
) : ContextContinuation(completion, context) {

    /**
     * 0 means the block has not started, 1 means its result is awaited, and 2 means this coroutine
     * is finished.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? = when (label) {
        0 -> {
            label = 1
            CommonUtils.throwOnFailure(result)
            block(receiver, this)
        }
        1 -> {
            label = 2
            CommonUtils.throwOnFailure(result)
            result
        }
        else -> {
            throw IllegalStateException("This coroutine had already completed")
        }
    }
}
