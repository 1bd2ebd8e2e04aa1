@file:JvmName("BundleUtils")

package utils

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Puts one value under key with the Bundle method for its type (the types bundleOf takes).
 */
@JvmName("put")
operator fun Bundle.set(key: String, value: Any?) = putAll(bundleOf(key to value))
