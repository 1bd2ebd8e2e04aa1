/*
 * Resolves target files in the shared public directory for the request's media type, under its
 * folder name. It creates that folder when it is missing and returns null if creation fails.
 */
package app.storage

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

class PublicStorage(context: Context) : ExternalStorage(context) {
    override fun resolve(context: Context, uri: Uri?, request: FileRequest): Uri? {
        val file = File("${Environment.getExternalStoragePublicDirectory(request.directory)}/${request.folderName}", request.fileName)
        val errored = file.parentFile?.run { !exists() && !mkdirs() } ?: false
        return if (!errored) Uri.fromFile(file) else null
    }
}
