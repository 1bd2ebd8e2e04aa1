/*
 * Resolves target files under the app-specific external files directory for the request's media
 * folder. It creates the sub-folder first and returns null if that fails.
 */
package app.storage

import android.content.Context
import android.net.Uri
import java.io.File

class AppStorage(context: Context) : ExternalStorage(context) {
    override fun resolve(context: Context, uri: Uri?, request: FileRequest): Uri? {
        val file = File("${context.getExternalFilesDir(request.directory)}/${request.folderName}", request.fileName)
        // True only when the parent folder is missing and mkdirs fails. A null parent counts as no
        // error.
        val errored = file.parentFile?.run { !exists() && !mkdirs() } ?: false
        return if (!errored) Uri.fromFile(file) else null
    }
}
