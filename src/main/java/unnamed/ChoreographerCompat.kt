/*
 * Builds a Handler for a Looper. When `async` is requested it reaches Handler.createAsync by
 * reflection on API 28 and up, and the hidden three-argument constructor below that. The object's
 * initializer wraps an async main-looper Handler in a LooperHandlerContext, and runCatching turns
 * any failure there into null.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.MainCoroutineDispatcher

object ChoreographerCompat {

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                createAsync(null, looper) as Handler
            } else {
                // The third constructor argument, true, marks this Handler's messages as
                // asynchronous. If the constructor does not exist, the catch returns an ordinary
                // Handler instead.
                try {
                    val ctor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                    )
                    ctor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }

    init {
        val mainDispatcher: MainCoroutineDispatcher? = runCatching {
            LooperHandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()
    }
}
