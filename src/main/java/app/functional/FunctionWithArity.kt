package app.functional

/**
 * Function that reports how many parameters it takes.
 */
interface FunctionWithArity<R> : kotlin.jvm.internal.FunctionBase<R> {
    /**
     * Number of parameters the function takes; Lambda sets it through its constructor.
     */
    override val arity: Int
}
