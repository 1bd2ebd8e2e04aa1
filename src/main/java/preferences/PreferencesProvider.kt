/*
 * When invoked, opens the shared preferences file called name in the given mode. PreferenceStore
 * wraps it in lazy so it runs once.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

internal class PreferencesProvider(
	private val owner : PreferenceStore,
	private val context : Context,
	private val mode : Int
) : () -> SharedPreferences {
	private val name = "converto"

	override operator fun invoke() : SharedPreferences = context.getSharedPreferences(name, mode)
}
