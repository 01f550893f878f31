package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(ex: Exception) {
    // The exception is delivered on a later dispatch to the background dispatcher, so the caller
    // always suspends before it rethrows.
    suspendCoroutineUninterceptedOrReturn<Unit> { consumer ->
        val runnable = Runnable { consumer.intercepted().resumeWithException(ex) }
        val handler = AppDispatchers.backgroundDispatcher
        handler.dispatch(consumer.context, runnable)
        COROUTINE_SUSPENDED
    }
}
