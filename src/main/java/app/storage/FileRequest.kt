/*
 * Describes a file to save: its name, a fixed folder name, and a public Environment directory
 * chosen from the media type code.
 */
package app.storage

import android.os.Environment

class FileRequest(fileName: String, mime: String, val mediaType: Int) {
    val fileName: String = fileName
    val folderName: String = "converto"
    var directory: String? = null

    init {
        // Only the codes 1, 2, 4 and 8 are accepted. Any other value, such as 3, throws from the
        // constructor, so no request is created.
        directory = when (mediaType) {
            1 -> Environment.DIRECTORY_MOVIES
            2 -> Environment.DIRECTORY_MUSIC
            4 -> Environment.DIRECTORY_PICTURES
            8 -> Environment.DIRECTORY_DOWNLOADS
            else -> {
                throw IllegalArgumentException("unsupported format for $mediaType")
            }
        }
        val i = fileName.indexOf('.')
        if (i != -1) {
            fileName.substring(0, i)
        }
    }
}
