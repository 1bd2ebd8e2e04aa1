package app.utility

import android.content.Context
import android.content.pm.PackageManager

/**
 * The app's first signing signature, as characters; throws when the package has none.
 */
@Suppress("DEPRECATION")
val Context.signature: String
    get() = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!![0].toCharsString()
