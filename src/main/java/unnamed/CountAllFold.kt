/*
 * Fold step over a context's ThreadContextElements. With none the result stays 0, with exactly one
 * it is that element, and with n ≥ 2 it is n. The second element finds a non-Int accumulator,
 * treats it as 1 and returns 2.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

object CountAllFold : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(countAll: Any?, element: Any?): Any? {
        element as CoroutineContext.Element
        return if (element is ThreadContextElement<*>) {
            val count = countAll as? Int ?: 1
            if (count == 0) element else count + 1
        } else {
            countAll
        }
    }
}
