/*
 * Subclasses AndroidX FileProvider unchanged, giving the app its own provider class.
 */
package com.welnedor.android.provider

import androidx.core.content.FileProvider

class DefaultFileProvider : FileProvider()
