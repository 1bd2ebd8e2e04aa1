package app.conversion

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.analytics.Analytics
import app.billing2.Task
import app.privilege.PrivilegeManager
import app.utility.Logger
import com.welnedor.android.converto.MainApplication
import com.welnedor.android.converto.db.MainDatabase
import com.welnedor.android.ffmpeg.FFmpeg
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Executor(context: Context) : Thread("convert") {

    val database = MainDatabase.getDatabase(context)

    /**
     * Each DAO write is launched here so the conversion loop never blocks on the database; writes
     * for one task are not awaited, so their order is left to the dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Thread-safe hand-off between whoever enqueues tasks and this thread's run loop.
     */
    @JvmField val taskQueue = LinkedBlockingQueue<Task>()

    @JvmField val pendingIds = hashSetOf<Long>()

    init {
        scope.launch {
            database.conversionDao().resetStatuses()
        }
        // observeForever is LiveData's main-thread-only call, so the Executor has to be
        // constructed on the main thread; the observer is never removed.
        database.conversionDao().getPendingTasks().observeForever(QueueConsumer(this))
    }

    override fun run() {
        while (true) {
            // The 200 ms timeout keeps the loop spinning when idle; the loop has no exit
            // condition, so the thread runs for the life of the process.
            val task = taskQueue.poll(200L, TimeUnit.MILLISECONDS) ?: continue
            // status 4: cancelled
            if (task.status == 4) {
                continue
            }

            // status 1 -> 2: pending task starts running
            if (task.status == 1) {
                // The in-memory task is changed before the async write, so the later final update
                // carries the same object with its newer status.
                task.status = 2
                scope.launch {
                    database.conversionDao().update(task)
                }
            }

            val format = task.source.format
            // Categories 1, 2 and 4 all go through the same ffmpeg path; any exception inside
            // runCatching makes the task fail rather than stopping the thread.
            when (format.category) {
                1, 2, 4 -> {
                    val result = runCatching {
                        val context = MainApplication.instanceHolder.getInstance()
                        val source = task.source
                        val target = task.target

                        val input = if (source.path.startsWith("content://")) {
                            // copy the content into the cache so ffmpeg can read it by path
                            val dir = File(context.cacheDir, "movies")
                            dir.mkdirs()
                            val file = File(dir, source.name)
                            // Canonical paths stop a source name such as "../x" from writing
                            // outside the movies cache folder.
                            if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                                throw IllegalArgumentException("input is illegal.")
                            }
                            // An earlier copy with the same name is removed so the new copy starts
                            // from an empty file.
                            if (file.exists()) {
                                file.delete()
                            }
                            // A null stream from the resolver ends in IllegalArgumentException,
                            // which runCatching turns into a failed task.
                            context.contentResolver.openInputStream(Uri.parse(source.path))?.let {
                                it.use { stream -> FileOutputStream(file).use { stream.copyTo(it) } }
                                file.absolutePath
                            } ?: throw IllegalArgumentException("input is illegal.")
                        } else if (source.path.startsWith("file://")) {
                            Uri.decode(source.path).substring(7)
                        } else {
                            source.path
                        }
                        var descriptor: ParcelFileDescriptor? = null
                        val output = if (target.path.startsWith("content://")) {
                            val uri = Uri.parse(target.path)
                            // A content Uri has no file path, so ffmpeg gets the path of the open
                            // descriptor instead; it is closed once ffmpeg is done.
                            descriptor = context.contentResolver.openFileDescriptor(uri, "w")!!
                            "/proc/self/fd/${descriptor.fd}"
                        } else if (target.path.startsWith("file://")) {
                            Uri.decode(target.path).substring(7)
                        } else {
                            target.path
                        }

                        // Recorded in analytics only: true whenever the task carries any extra
                        // arguments.
                        val precaution =
                            (task.args.isNotEmpty())
                        // The trailing spaces matter: "-ss 5" counts, but a "-t" at the very end
                        // of the string does not.
                        val segmentation =
                            (task.args.contains("-ss ") || task.args.contains("-t "))

                        // Task args come before format args. Both are split on spaces outside
                        // double quotes, e.g. "-ss 5" and "-metadata title=\"Song A\"" give "-ss",
                        // "5", "-metadata", "title=Song A" before the output.
                        val args = "${task.args} ${target.format.args}"
                        // "-y" makes ffmpeg overwrite an existing output instead of waiting for an
                        // answer.
                        val command = mutableListOf("ffmpeg", "-y", "-i", input)
                        if (args.trim().isNotEmpty()) {
                            command += Regex("(\"[^\"]*\"|\\S)+").findAll(args).map { it.value.replace("\"", "") }
                        }
                        command += output
                        // Only a picked document holds a grant to give back.
                        runCatching {
                            context.contentResolver.releasePersistableUriPermission(
                                Uri.parse(source.path),
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                        Logger.verbose("execute ffmpeg command: ${command.joinToString(" ")}")

                        // 执行命令
                        val log = File(context.externalCacheDir, "converto.log")
                        // An ffmpeg exception is logged, reported and turned into false, so it
                        // counts as a failed conversion rather than reaching the outer
                        // runCatching.
                        val result = try {
                            val ffmpeg = FFmpeg.FFmpegHolder.instance
                            ffmpeg.logPath = log.absolutePath
                            ffmpeg.run(command)
                        } catch (e: Exception) {
                            Logger.warn("execute ffmpeg exception", e)
                            Analytics.instance!!.reportError(
                                Exception("exception occurred while execute ffmpeg command.", e)
                            )
                            false
                        }
                        Logger.verbose("execute ffmpeg command complete: $result")
                        // The output descriptor is closed once ffmpeg has returned, whatever the
                        // result.
                        descriptor?.close()

                        if (result) {
                            kotlin.runCatching {
                                // Only the cache copy of a content:// input is removed, never
                                // the user's own file.
                                if (source.path.startsWith("content://")) File(input).delete()
                                // The ffmpeg log is kept after a failed run and removed after a
                                // successful one.
                                log.delete()
                            }

                            // The remaining conversion count drops by one only on success, only
                            // while it is above zero, and not at all when there is no count.
                            val instance = PrivilegeManager.getInstance()
                            instance.conversions?.run {
                                if (conversions > 0) {
                                    conversions -= 1
                                    instance.decrementAndSaveConversions(this@run)
                                }
                            }
                        }

                        // Every attempt is recorded, failed ones included, with the full command
                        // line.
                        Analytics.instance!!.recordConversion(
                            command.joinToString(" "),
                            source.format,
                            target.format,
                            precaution,
                            segmentation,
                            result
                        )

                        result
                    }

                    // Exceptions thrown outside the ffmpeg call, such as an illegal input or a
                    // failed descriptor open, are reported here.
                    result.exceptionOrNull()?.let {
                        Logger.warn(it)
                        Analytics.instance!!.reportError(Exception("exception occurred while execute task.", it))
                    }

                    val success = result.getOrElse { false }
                    if (success) {
                        val target = task.target
                        if (!target.path.startsWith("content://")) {
                            task.size = if (target.path.startsWith("file://")) {
                                File(Uri.decode(target.path).substring(7)).length()
                            } else {
                                File(target.path).length()
                            }
                        }
                    }
                    // Update: 8 on success, 16 on failure
                    task.status = if (success) 8 else 16
                    scope.launch {
                        database.conversionDao().update(task)
                    }
                }
                else -> {
                    // Documents (8) and unknown categories have no conversion: the task fails and
                    // the worker goes on with the next one.
                    Logger.warn("unsupported conversion format:${format.name}")
                    task.status = 16
                    scope.launch {
                        database.conversionDao().update(task)
                    }
                }
            }
        }
    }

}
