package app.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.AppInfo

/**
 * Opens the file in an app that shows the mime type, letting it read the file.
 */
fun Uri.openUri(context: Context, type: String) = AppInfo.canResolve(
    context, Intent(Intent.ACTION_VIEW).setDataAndType(this, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), -1
)
