/*
 * Holds the request settings that init copies in once: base URL, app key, user id, locale,
 * channel, version and the app's files folder. One shared instance exists from class load. Until
 * init runs, the fields keep their empty defaults and getBaseDir returns null.
 */
package app.analytics

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * What the app's requests to its media service carry: the service address, this install's user
 * id, the channel, the app's version and language, and the folder its own files go to.
 */
class AnalyticsHelper {
    /** The service address every path is put after. */
    @JvmField var prefix: String? = null
    /** The app's key, put after every path. */
    @JvmField var suffix: String = ""
    @JvmField var userId: String = ""
    @JvmField var locale: Locale? = null
    @JvmField var channel: String? = null
    @JvmField var versionCode = 0
    @JvmField var versionName: String = ""
    private var baseDir: File? = null

    fun init(context: Context, baseUrl: String, appKey: String, userId: String, locale: Locale,
             channel: String?, versionCode: Int, versionName: String) {
        prefix = baseUrl
        suffix = appKey
        this.userId = userId
        this.locale = locale
        this.channel = channel
        this.versionCode = versionCode
        this.versionName = versionName
        // Only the files folder is kept, not the context, so this shared instance does not hold
        // the context.
        baseDir = context.filesDir
    }

    fun getBaseDir(): File? = baseDir

    companion object {
        /**
         * Built eagerly and never replaced, so every caller shares the same settings.
         */
        private val instance = AnalyticsHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
