/*
 * Saves and restores coroutine thread-local state around running code in a context.
 * prepareThreadContext updates each ThreadContextElement and returns what restoreThreadContext
 * needs to undo those updates.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = MarkerSymbol("NO_THREAD_ELEMENTS", 2)

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadStateHolder) {
        // Restores the elements in reverse order
        for (i in oldState.elements.size - 1 downTo 0) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    // Any other state is the old value from a single element, so that element is found again and
    // asked to restore it.
    @Suppress("UNCHECKED_CAST")
    (context.fold(null, FindUpdaterFold) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}

fun countAllThreadElements(context: CoroutineContext): Any =
    context.fold(0, CountAllFold)!!

@Suppress("UNCHECKED_CAST")
fun prepareThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // Passing a previous count skips recounting. 0 gives the marker, an Int (two or more) fills a
    // holder, and a single element updates itself directly.
    val state = oldState ?: countAllThreadElements(context)
    return when {
        state == 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(ThreadStateHolder(context, state), UpdateStateFold)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
