package app.billing2

/**
 * Status of a [Resource].
 */
enum class Status {
    /**
     * Resource's factory only ever produces SUCCESS.
     */
    SUCCESS,
    ERROR,
    LOADING
}
