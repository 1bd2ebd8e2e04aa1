package app.result

/**
 * The outcome of a request to the media service: the reply's text, or the message of what failed.
 */
sealed class Result2<out T>

class SuccessResult<out T>(@JvmField val value: T) : Result2<T>()

class ErrorResult(@JvmField val message: String?) : Result2<Nothing>()
