/*
 * Keeps the rate prompt's values in the private "rate" preferences file. get picks the typed
 * getter from the runtime type of its default, and put picks the typed putter from the value's
 * type; any other value is stored as its toString text.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Values of the rate prompt, kept in their own preferences file. The type of the default picks
 * the getter, and the type of the value picks the putter.
 */
object Prefs {
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("rate", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(context: Context, key: String, default: T): T {
        val preferences = prefs(context)
        // A null default falls to the string branch, so get with null reads a string, and the
        // result is cast unchecked to T.
        return when (default) {
            is Boolean -> preferences.getBoolean(key, default)
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            else -> preferences.getString(key, default as String?)
        } as T
    }

    fun put(context: Context, key: String, value: Any) {
        val editor = prefs(context).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
