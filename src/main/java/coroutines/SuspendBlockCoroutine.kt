/*
 * Drives a receiver-less suspending block through one start and one resumption on a
 * ContextContinuation with an explicit context. Label 0 starts block with this object as its
 * continuation, and label 1 returns the value it delivers.
 */
package coroutines

import continuations.ContextContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import com.alvevex.wifiapp.utils.CommonUtils

internal class SuspendBlockCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Continuation<Any?>) -> Any?,
) : ContextContinuation(completion, context) {

    /**
     * Each resumption advances this state, so a third resumption reaches the else branch and
     * throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? = when (label) {
        0 -> {
            label = 1
            CommonUtils.throwOnFailure(result)
            block(this)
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
