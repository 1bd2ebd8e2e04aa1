package app.billing2

/**
 * Status of a [Resource].
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
