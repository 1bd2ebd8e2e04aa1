/*
 * ErrorResult extends ServiceResult<Nothing>, so out variance lets it stand in for any
 * ServiceResult<T>.
 */
package app.result

/**
 * The outcome of a request to the media service: the reply's text, or the message of what failed.
 */
sealed class ServiceResult<out T>

class SuccessResult<out T>(@JvmField val value: T) : ServiceResult<T>()

class ErrorResult(@JvmField val message: String?) : ServiceResult<Nothing>()
