/*
 * Turns a Language into a Locale and wraps a context so its resources use that locale. A missing
 * Language or an empty code falls back to the system's locale.
 */
@file:JvmName("LocaleKt")

package app.billing2

import android.content.Context
import android.content.res.Resources
import android.os.Build
import java.util.Locale

/**
 * A null receiver or empty code gives the system's first locale. Otherwise region is passed
 * through as given.
 */
fun Language?.toLocale(): Locale {
    return if (this != null && !value.isNullOrEmpty())
        Locale(value, region)
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Resources.getSystem().configuration.locales[0]
    else
        Resources.getSystem().configuration.locale
}

fun Language?.wrapContext(context: Context?): Context? {
    // Returns the input unchanged when either receiver or context is null.
    this ?: return context
    context ?: return context
    // A Language with an empty code gives the system locale here, so wrapping with it resets the
    // context to the system language.
    val locale = this.toLocale()
    val resources = context.resources
    val configuration = resources.configuration
    // API 26+ returns a new context. Older releases update the shared resources in place and
    // return the same context.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
    }
    else {
        @Suppress("DEPRECATION")
        configuration.locale = locale
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        context
    }
}
