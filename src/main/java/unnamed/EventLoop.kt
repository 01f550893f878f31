/*
 * Coroutine dispatcher base that keeps a use count and a ring-buffer queue of unconfined tasks.
 * dispatchUnconfined appends a task, creating the queue on first use, and processUnconfinedEvent
 * removes and runs one task from the head. shutdown runs when the count falls to zero after a
 * regular increment.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Unconfined uses add 2^32 each, regular uses add 1, so the high bits count unconfined users
     * and the low bits regular ones.
     */
    var useCount = 0L
    var shutdownRequested = false

    var taskQueue: ArrayQueue<QueuedTask<*>>? = null

    val isUnconfinedLoopActive: Boolean
        get() = useCount >= useCountDelta(unconfined = true)

    fun useCountDelta(unconfined: Boolean) =
        if (unconfined) 1L shl 32 else 1L

    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useCountDelta(unconfined)
        // Only a regular increment arms shutdown; an unconfined one alone never leads to
        // shutdown().
        if (!unconfined) shutdownRequested = true
    }

    fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    fun dispatchUnconfined(task: QueuedTask<*>) {
        val queue = taskQueue ?: ArrayQueue<QueuedTask<*>>().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // The AND-mask wraparound requires the array size to be a power of two, which doubling
        // preserves.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // Example: size 16, head 5. Slots 5..15 move to 0..10 and slots 0..4 move to 11..15; then
        // head becomes 0 and tail becomes 16 in a 32-slot array.
        if (queue.tail == head) {
            // The ring buffer is full: double it and unwrap the elements from the head
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, 0, head)
            elements.copyInto(newElements, size - head, 0, head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun processUnconfinedEvent(): Boolean {
        val queue = taskQueue ?: return false
        // Head equal to tail means empty, because a full buffer is grown as soon as the insertion
        // makes them meet.
        val task = if (queue.tail == queue.head) null else {
            val head = queue.head
            val elements = queue.elements
            val element = elements[head]
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            element as QueuedTask<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    open fun shutdown() {}
}
