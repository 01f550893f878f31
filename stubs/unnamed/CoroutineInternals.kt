// Stands in for kotlinx-coroutines' internal pieces (thread-context folds, event-loop queue, Android main dispatcher).
package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.ThreadContextElement

/** A unique marker value, printed as its name. */
class MarkerSymbol(private val name: String, @Suppress("UNUSED_PARAMETER") kind: Int) {
    override fun toString() = "<$name>"
}

/** The old values of several thread-context elements, kept for restoring them in reverse order. */
class ThreadStateHolder(val context: kotlin.coroutines.CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any?>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var index = 0
}

/** Ring buffer; its size stays a power of two. */
class ArrayQueue<T> {
    var elements: Array<Any?> = arrayOfNulls(16)
    var head = 0
    var tail = 0
}

abstract class QueuedTask<T> : Runnable

/** Main dispatcher posting to a Handler; the immediate one runs in place when already on its looper. */
class LooperHandlerContext(val handler: Handler, val name: String?, val invokeImmediately: Boolean) :
    MainCoroutineDispatcher() {
    /**
     * Builds a new dispatcher on each read, and with no equals two of them never compare equal;
     * kotlinx's HandlerContext caches its immediate one and compares by handler.
     */
    override val immediate: MainCoroutineDispatcher
        get() = if (invokeImmediately) this else LooperHandlerContext(handler, name, true)

    override fun isDispatchNeeded(context: kotlin.coroutines.CoroutineContext) =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString() = name ?: handler.toString()
}
