/*
 * Adapts one SharedPreferences file to androidx PreferenceDataStore, opening it lazily on the
 * first getPreferences call. The typed getters and putters go through readValue and writeValue,
 * which choose the accessor from the runtime type of the default or value. Writes use apply. Types
 * other than Boolean, Int, Long, Float, String or set throw IllegalArgumentException.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceDataStore

open class PreferenceStore(context : Context, mode : Int) : PreferenceDataStore() {
	/**
	 * The provider runs at most once, and every later access reuses the same SharedPreferences
	 * instance.
	 */
	private val preferences = lazy(PreferencesProvider(this, context, mode))

	@Suppress("UNCHECKED_CAST")
	fun <T : Any> readValue(key : String, default : T?) : T? {
		return when (default) {
			// With no default to dispatch on, the raw stored entry comes back through an unchecked
			// cast, so a type mismatch surfaces only where the caller uses it.
			null    -> getPreferences().all[key] as T?
			is Boolean -> getPreferences().getBoolean(key, default) as T?
			is Int     -> getPreferences().getInt(key, default) as T?
			is Long    -> getPreferences().getLong(key, default) as T?
			is Float   -> getPreferences().getFloat(key, default) as T?
			is String  -> getPreferences().getString(key, default) as T?
			is Set<*>  -> getPreferences().getStringSet(key, default as Set<String>) as T?
			else       -> throw IllegalArgumentException(
				"Unsupported type ${default::class.java}"
			)
		} ?: default
	}

	@Suppress("UNCHECKED_CAST")
	fun <T : Any> writeValue(key : String, value : T?) {
		// A null value removes the key instead of storing anything.
		if (value == null) {
			arrayOf(key).forEach {
				val editor = getPreferences().edit()
				editor.remove(it)
				editor.apply()
			}
		}
		else {
			val editor = getPreferences().edit()
			when (value) {
				is Boolean -> editor.putBoolean(key, value)
				is Int     -> editor.putInt(key, value)
				is Long    -> editor.putLong(key, value)
				is Float   -> editor.putFloat(key, value)
				is String  -> editor.putString(key, value)
				is Set<*>  -> editor.putStringSet(key, value as Set<String>)
				else       -> throw IllegalArgumentException(
					"Unsupported type ${value::class.java}"
				)
			}
			editor.apply()
		}
	}

	override fun getBoolean(key : String, default : Boolean) : Boolean =
		readValue(key, default) ?: default

	override fun getInt(key : String, default : Int) : Int =
		readValue(key, default) ?: default

	/**
	 * Reads directly instead of through readValue, so a null default reaches getString unchanged.
	 */
	override fun getString(key : String, default : String?) : String? =
		getPreferences().getString(key, default)

	override fun getStringSet(key : String, default : Set<String>?) : Set<String>? =
		readValue(key, default)

	override fun putBoolean(key : String, value : Boolean) {
		writeValue(key, value)
	}

	override fun putInt(key : String, value : Int) {
		writeValue(key, value)
	}

	override fun putString(key : String, value : String?) {
		writeValue(key, value)
	}

	override fun putStringSet(key : String, value : Set<String>?) {
		writeValue(key, value)
	}

	/**
	 * The first call here opens the file through PreferencesProvider.
	 */
	fun getPreferences() : SharedPreferences = preferences.value
}
