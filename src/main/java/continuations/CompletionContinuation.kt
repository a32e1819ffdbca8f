package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A state-machine continuation: each resume runs invokeSuspend, and a result that is not the
 * suspension marker (or a thrown exception) completes the outer continuation.
 */
abstract class CompletionContinuation(private val completion: Continuation<Any?>) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion.context

    abstract fun invokeSuspend(value: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        if (outcome.getOrNull() === COROUTINE_SUSPENDED) return
        completion.resumeWith(outcome)
    }
}
