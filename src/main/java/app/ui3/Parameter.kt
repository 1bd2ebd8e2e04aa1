/*
 * Pairs a string-resource label and a key with a value of any type V.
 */
package app.ui3

import androidx.annotation.StringRes

data class Parameter<V>(@StringRes val label: Int, val key: String, val values: V)
