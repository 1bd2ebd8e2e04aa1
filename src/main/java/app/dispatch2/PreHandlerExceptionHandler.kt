/*
 * Sits in a coroutine context under the CoroutineExceptionHandler key. On API 26 and 27 it finds
 * the platform's pre-handler getter by reflection and caches the result in a volatile field. It
 * then calls the handler that getter returns. At other API levels handleException returns without
 * doing anything.
 */
package app.dispatch2

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class PreHandlerExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * While the field holds this, no lookup has run yet. After a lookup it holds the Method or
     * null. A null result is cached too, so a failed lookup is not tried again.
     */
    @Volatile
    private var preHandler: Any? = this //占位符，表示还没获取

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        // On API 26 and 27 the exception is also handed to the platform's uncaught-exception pre-handler.
        if (Build.VERSION.SDK_INT in
            Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1
        ) {
            val cached = this.preHandler
            val preHandler = if (cached !== this) {
                cached as Method?
            } else {
                kotlin.run {
                    kotlin
                        .runCatching {
                            Thread::class.java
                                .getDeclaredMethod(
                                    "getUncaughtExceptionPreHandler"
                                )
                                .takeIf {
                                    // A getter that is not both public and static is treated as
                                    // absent, so nothing is forwarded.
                                    Modifier.isPublic(it.modifiers) &&
                                            Modifier.isStatic(it.modifiers)
                                }
                        }
                        .getOrNull()
                        .also { this.preHandler = it }
                }
            }
            (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), throwable)
        }
    }
}
