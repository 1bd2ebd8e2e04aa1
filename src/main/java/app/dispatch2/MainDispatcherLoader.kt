/*
 * Builds Handlers for a Looper, preferring ones whose messages are asynchronous, and keeps a
 * coroutine dispatcher on the main looper built from such a handler.
 */
package app.dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainDispatcherLoader {

    /**
     * Any exception while creating the handler or the dispatcher becomes null instead of failing
     * the object's initialization.
     */
    private val mainDispatcher: HandlerDispatcher? =
        kotlin.runCatching {
            Looper.getMainLooper().createHandler().asCoroutineDispatcher()
        }.getOrNull()

    @JvmStatic
    fun Looper.createHandler(): Handler =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java
                .getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                .invoke(null, this) as Handler
        } else {
            // Without the hidden async constructor a plain handler is used.
            try {
                // The true passed to this constructor asks for async messages. If the constructor
                // is missing, the lookup gives null, and only then is Handler(this) built.
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
            } catch (e: NoSuchMethodException) {
                null
            }?.newInstance(this, null, true) ?: Handler(this)
        }

    @Volatile
    private var choreographer: Choreographer? = null
}
