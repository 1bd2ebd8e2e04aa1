/*
 * Builds the store links from the package name alone and checks whether a picked file can still be
 * reached.
 */
package app.store

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The app's page in the store, and whether a picked file can still be read.
 */
object StoreUrls {

    /**
     * The store app's page of this app, for the store app itself to open.
     */
    @JvmStatic
    fun getStoreUrl(context: Context): String = "market://details?id=" + context.packageName

    /**
     * The web link to this app's store page, as shared with others.
     */
    @JvmStatic
    fun appLink(context: Context): String = "https://play.google.com/store/apps/details?id=" + context.packageName

    /**
     * A content URI counts when its provider opens it; a file URI or plain path when the file is
     * there.
     */
    @JvmStatic
    fun fileExists(path: String, context: Context): Boolean {
        val uri = Uri.parse(path)
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return File(uri.path ?: path).exists()
        return try {
            // use closes the stream; a null stream, or any exception such as a revoked permission,
            // counts as missing.
            context.contentResolver.openInputStream(uri)?.use { true } ?: false
        } catch (e: Exception) {
            false
        }
    }
}
