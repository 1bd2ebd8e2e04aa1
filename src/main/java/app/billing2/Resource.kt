package app.billing2

/**
 * A generic class that holds a resource status with its [data].
 */
data class Resource<out T>(val status: Status, val data: T?, val msg: String?, val throwable: Throwable? = null) {
    /**
     * success yields SUCCESS with no message; error yields ERROR with the message and no data.
     */
    companion object Factory {
        fun <T> success(data: T? = null): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String): Resource<T> {
            return Resource(Status.ERROR, null, msg)
        }
    }

}
