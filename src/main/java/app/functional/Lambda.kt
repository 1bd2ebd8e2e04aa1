package app.functional

import java.io.Serializable
import kotlin.jvm.internal.Reflection

/**
 * Base class for function objects taking [arity] parameters.
 */
abstract class Lambda<R>(override val arity: Int) : FunctionWithArity<R>, Serializable {
    /**
     * Text form is built by Reflection.renderLambdaToString, not by the default object string.
     */
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
