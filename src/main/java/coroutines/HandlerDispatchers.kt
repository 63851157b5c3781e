/*
 * Builds a main-thread coroutine dispatcher backed by an asynchronous Handler, whose messages are
 * not held back by the looper's synchronization barriers.
 */
package coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerDispatchers {

    @JvmStatic
    fun asHandler(looper: Looper): Handler {
        // From API 28 the public Handler.createAsync is reached by reflection. Below that, the
        // hidden (Looper, Callback, Boolean) constructor is tried with async set to true.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            ).invoke(null, looper) as Handler
        }

        return try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            Handler(looper)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

    /** The main thread's dispatcher, or null when it cannot be made. */
    @JvmField
    var mainDispatcher: HandlerDispatcher? = null

    init {
        // runCatching turns any reflection or cast failure into a null dispatcher instead of
        // failing the object's initialization.
        mainDispatcher = runCatching { asHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }
}
