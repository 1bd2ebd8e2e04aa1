/*
 * Sends log messages to logcat and, when LogFileHolder provides a file, also appends them there
 * with a timestamp and a one-letter level. verbose and warn funnel into write, which builds the
 * text and logs it. write then logs and appends the stack trace of each Throwable among the
 * arguments. The file holder is created on first use and shared by all threads, while each thread
 * gets its own date format.
 */
package app.utility

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date

object Logger {
    // SimpleDateFormat is not thread-safe, so each thread gets its own.
    private val dateFormat = ThreadLocal.withInitial {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
    }

    /**
     * Lazy, so the log file and its name are fixed at the first write.
     */
    private val logHolder by lazy { LogFileHolder() }

    /**
     * Log.println takes the priority as a parameter, so this one function serves every level.
     */
    private val log = object : (Int, String, String) -> Int {
        override fun invoke(level: Int, tag: String, message: String): Int =
            Log.println(level, tag, message)
    }

    private val logTrace: (Int, String, Throwable) -> Int = { level, tag, error ->
        log(level, tag, error.stackTraceToString())
    }

    private val sout: (Int, String, String) -> Unit = { _, tag, message ->
        println("$$tag:$message")
    }

    private val serr: (Int, String, Throwable) -> Unit = { level, tag, error ->
        System.err.println("$tag:${error.stackTraceToString()}")
    }

    /**
     * Needs at least one argument, because message[0] is read. The rest are joined after it, so
     * ("load", 3, "x") gives "load    3, x".
     */
    private fun write(priority: Int, vararg message: Any) {
        // The log tag is the current thread name with a "k1:" prefix.
        val thread = "k1:${Thread.currentThread().name}"
        // Every argument after the first becomes text through toString, while the first is
        // formatted by %s.
        val args = message.drop(1).map { it.toString() }
        val text = "%s    %s".format(message[0], args.joinToString(
            separator = ", ", transform = IdentityFunction))
        log(priority, thread, text)
        // The file copy is skipped when no writable log file exists.
        logHolder.logFile?.let {
            // Each file line is the timestamp, the level letter from levelName and the tag, as in
            // W k1:main:, followed by the text.
            val line =
                "${dateFormat.get().format(Date())} ${levelName(priority)} $thread: $text"
            FileUtil.append(it, line)
        }

        // Every Throwable argument, including message[0], also has its stack trace logged and
        // appended.
        message.filterIsInstance<Throwable>().forEach {
            // The trace is logged at the message's priority and under the same thread tag.
            logTrace(priority, thread, it)
            logHolder.logFile?.let { file ->
                val line =
                    "${dateFormat.get().format(Date())} ${levelName(priority)} $thread: ${it.stackTraceToString()}"
                FileUtil.append(file, line)
            }
        }
    }

    /**
     * Unknown priorities get a blank one-character level.
     */
    private fun levelName(priority: Int): String = when (priority) {
        // Log.ASSERT and any other value fall through to the blank level.
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        else -> " "
    }

    @JvmStatic
    fun verbose(vararg message: Any) {
        write(Log.VERBOSE, *message)
    }

    @JvmStatic
    fun warn(vararg message: Any) {
        write(Log.WARN, *message)
    }
}
