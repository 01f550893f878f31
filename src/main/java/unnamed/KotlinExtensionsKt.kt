/*
 * Suspends the caller and resumes it with `ex` from a task dispatched on Dispatchers.Default. The
 * exception is therefore thrown only after a real suspension, through the continuation's
 * interceptor, not in the caller's frame.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

suspend fun suspendAndThrow(ex: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        val runnable = Runnable { continuation.intercepted().resumeWithException(ex) }
        Dispatchers.Default.dispatch(continuation.context, runnable)
        COROUTINE_SUSPENDED
    }
}
