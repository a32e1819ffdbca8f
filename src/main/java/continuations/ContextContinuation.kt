package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A CompletionContinuation that runs in the given context instead of the completion's. */
abstract class ContextContinuation(
    completion: Continuation<Any?>,
    override val context: CoroutineContext,
) : CompletionContinuation(completion)
