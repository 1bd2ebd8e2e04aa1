package app.functional

/**
 * Function that reports how many parameters it takes.
 */
interface FunctionWithArity<R> : Function<R> {
    /**
     * Number of parameters the function takes; Lambda sets it through its constructor.
     */
    val arity: Int
}
