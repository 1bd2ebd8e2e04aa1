/*
 * Immutable description of one screen page: an id, the Fragment class to show and an optional
 * argument Bundle.
 */
package app.conversion

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

data class Page(
    val id: Int,
    val cls: KClass<out Fragment>,
    val args: Bundle?
)
