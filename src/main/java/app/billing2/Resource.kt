package app.billing2

/**
 * A generic class that holds a resource status with its [data].
 */
data class Resource<out T> private constructor(val status: Status, val data: T?, val msg: String?) {
    /**
     * The constructor is private, so this factory is the only way to build one, and it always
     * yields SUCCESS with no message.
     */
    companion object Factory {
        fun <T> success(data: T? = null): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }
    }

}
