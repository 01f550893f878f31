/*
 * Fold step run by prepareThreadContext with a ThreadStateHolder as accumulator. For each
 * ThreadContextElement it applies the element's update and records the element and its returned
 * old value at the next index. restoreThreadContext can then undo them in reverse. Other elements
 * leave the holder unchanged.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

object UpdateStateFold : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(state: Any?, element: Any?): Any? {
        state as ThreadStateHolder
        element as CoroutineContext.Element
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            element as ThreadContextElement<Any?>
            val oldValue = element.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            state.elements[state.index] = element
            state.index++
        }
        return state
    }
}
