/*
 * Defines how a typed input becomes a launch Intent and how a result code plus optional Intent
 * becomes a typed output.
 */
package app.contract

import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Subclasses may override this to supply a result without launching; the default supplies
     * none.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        return null
    }

    class SynchronousResult<T>(@get:JvmName("getValue")
                               val value: T)
}
