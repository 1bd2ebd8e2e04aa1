/*
 * Turns input paths into unsaved conversion tasks, with one Resource per path. For each path it
 * builds a Source from a content query or the file system, probes the media for an audio track,
 * filters the registry's formats into output candidates, picks a target and chooses a name no
 * stored task uses. A failing step yields an error Resource for that path only. A lazily created
 * singleton shares the DAO that the task coroutine helpers use.
 */
package app.billing

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import app.billing2.Resource
import app.billing2.Source
import app.billing2.Target
import app.billing2.Task
import app.conversion.ConversionRegistry
import app.conversion.Format
import app.util.afterLast
import app.util.beforeLast
import com.welnedor.android.converto.db.MainDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class TaskRepository(context: Context) {
    val taskDao = MainDatabase.getDatabase(context).conversionDao()

    /**
     * Runs on the IO dispatcher; results keep the order of paths, and an error for one path does
     * not stop the rest.
     */
    suspend fun create(
        context: Context, paths: List<String>, sourceFormat: String?,
        sourceName: String?, targetFormat: String?,
        category: Int?
    ): List<Resource<Task>> = withContext(Dispatchers.IO) {
        val result = arrayListOf<Resource<Task>>()
        for (path in paths) {
            val resolver = context.contentResolver
            // One timestamp is shared by the Source, Target and Task built for this path.
            val creation = System.currentTimeMillis()
            result.add(run res@{
                // Content URIs take name, MIME type and size from the resolver and match the
                // format by MIME type. A null cursor or an empty result turns the whole expression
                // into null, which gives the create-failure error.
                val source = if (path.startsWith("content://")) {
                    resolver.query(Uri.parse(path), null, null, null, null)?.use {
                        if (!it.moveToFirst()) return@use null
                        val name = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        val mime = it.getString(it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))
                        val size = it.getLong(it.getColumnIndex(OpenableColumns.SIZE))

                        val format = ConversionRegistry.instance.formats.firstOrNull { it.value == mime }

                        if (format == null) return@res Resource.error(context.getString(R.string.converto_supported_not_yet))
                        if (size <= 0) return@res Resource.error(context.getString(R.string.converto_file_not_exists))
                        Source(creation, path, name, size, format)
                    }
                } else {
                    // Other paths match the format by sourceFormat; the name defaults to the text
                    // after the last '/' of the absolute path.
                    val file = if (path.startsWith("file://")) File(Uri.decode(path).substring(7)) else File(path)
                    val format = ConversionRegistry.instance.formats.firstOrNull { it.value == sourceFormat }
                    if (format == null) return@res Resource.error(context.getString(R.string.converto_supported_not_yet))

                    var size = file.length()
                    // A missing file has length 0, so it is reported as not existing.
                    if (size <= 0L) return@res Resource.error(context.getString(R.string.converto_file_not_exists))
                    var name = sourceName ?: file.absolutePath.afterLast('/')!!
                    Source(creation, path, name, size, format)
                } ?: return@res Resource.error(context.getString(R.string.converto_task_create_failure))

                val format = source.format

                // Looks for an audio track in the input
                var containsAudio = false
                val extractor = MediaExtractor()
                // Any extractor failure leaves containsAudio false; a failure on one track stops
                // the scan.
                try {
                    extractor.setDataSource(context, Uri.parse(source.path), null)
                    for (i in 0 until extractor.trackCount) {
                        val trackFormat = try { extractor.getTrackFormat(i) } catch (e: Exception) { break }
                        val mime = try { trackFormat.getString(MediaFormat.KEY_MIME) } catch (e: Exception) { break }
                        if (mime?.startsWith("audio/") == true) {
                            containsAudio = true
                            break
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    // Released in finally whether or not probing succeeded.
                    extractor.release()
                }

                val registry = ConversionRegistry.instance
                // Output candidates: flag 2 set, category compatible with the input, and a different format
                fun Format.match(): Boolean {
                    // Bit value 2 must be set: flags 3 passes (3 and 2 = 2), flags 1 does not.
                    if ((flags and 2) != 2) return false
                    return when (format.category) {
                        // Category 1 inputs may become category 1 formats or image/gif, and
                        // category 2 formats only if an audio track was found. In every case the
                        // candidate's name must differ from the input format's name.
                        1 -> (this.category == 1 || value == "image/gif") or (containsAudio && this.category == 2)
                        2 -> this.category == 2
                        4 -> this.category == 4 && value != "image/gif"
                        8 -> this.category == 8
                        else -> false
                    } and (this.name != format.name)
                }
                val outputs = registry.formats.filter { it.match() }

                // Category -1 looks up the output by name, taken from targetFormat or else from
                // the input format's registry entry. Any other category takes the first candidate
                // in that category.
                var target = when(category) {
                    -1 -> {
                        val outputName = targetFormat ?: (registry.formats.firstOrNull { it.name == format.name } ?: throw java.lang.IllegalArgumentException("unsupported input format for ${format.value}.")).output
                        outputs.firstOrNull { it.name == outputName }
                    }
                    else -> {
                        outputs.firstOrNull { it.category == category }
                    }
                }
                // The candidate list is attached to the source before the target check.
                source.items.addAll(outputs)
                // Any missing target is reported with the no-audio-track message.
                if (target == null) return@res Resource.error(context.getString(R.string.converto_has_no_audio_track))

                // The name starts as the source name through beforeLast plus "_1." and the target
                // extension. Each clash with a stored task inserts another "_1" before the part
                // afterLast returns.
                var name = source.name.beforeLast() + "_1." + target.extension
                while(taskDao.getTaskByName(name) != null) {
                    name = name.beforeLast() + "_1" + name.afterLast(includeDelimiter = true)
                }
                // The target starts with an empty path and zero size.
                val taskTarget = Target(creation, "", name, 0, target)

                val task = Task(0, source, taskTarget, "", creation, 0, 0)

                return@res Resource.success(task)
            })
        }
        return@withContext result
    }

    companion object {
        @Volatile
        private var instance: TaskRepository? = null

        /**
         * Double-checked locking on the volatile field builds at most one instance. It keeps the
         * application context rather than the caller's.
         */
        fun getInstance(context: Context): TaskRepository = instance ?: synchronized(this) {
            instance ?: TaskRepository(context.applicationContext).also { instance = it }
        }
    }
}
