/*
 * Fold step that yields the first ThreadContextElement in a context. Once one is found it is
 * carried through unchanged.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

object FindUpdaterFold : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(last: Any?, element: Any?): Any? {
        val found = last as ThreadContextElement<*>?
        element as CoroutineContext.Element
        return found ?: element as? ThreadContextElement<*>
    }
}
