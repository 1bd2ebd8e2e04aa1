/*
 * Lazily picks one log file per holder, named by the current time, under the app's logs folder.
 * The value is null if that folder is missing or not writable.
 */
package app.utility

import app.core.AppInfo
import java.io.File

class LogFileHolder {
    val logFile: File? by lazy {
        val baseFolder = File(AppInfo.getContext(false)!!.filesDir, "logs")
        baseFolder.mkdirs()

        if (baseFolder.exists() && baseFolder.canWrite()) {
            File(baseFolder, "${System.currentTimeMillis()}.log")
        } else {
            null
        }
    }
}
