package app.storage

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment

abstract class ExternalStorage(val context: Context) {
    val rootFolder: String = "external"

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ExternalStorage? = null

        val provider = Provider()
    }

    class Provider {
        fun get(context: Context): ExternalStorage {
            // The first check skips the lock once an instance exists. The second, inside the lock,
            // stops two racing threads from each building a storage.
            return instance ?: synchronized(ExternalStorage::class.java) {
                // Keeps the application context so the static instance does not hold an activity.
                // Falls back to the given context if that is null.
                val appContext = context.applicationContext ?: context
                instance ?: run {
                    // From API 29 without legacy storage, files go to app-specific folders;
                    // otherwise they go to the shared public folders.
                    if (Build.VERSION.SDK_INT >= 29 && !Environment.isExternalStorageLegacy()) {
                        AppStorage(appContext)
                    } else {
                        PublicStorage(appContext)
                    }
                }.also { instance = it }
            }
        }
    }

    /**
     * Resolves the target file for [request], creating its parent folder if it is missing.
     * @param context context to use.
     * @param uri source uri.
     * @param request file.
     * @return file uri of the target, or null if its parent folder could not be created.
     */
    abstract fun resolve(context: Context, uri: Uri?, request: FileRequest): Uri?
}
