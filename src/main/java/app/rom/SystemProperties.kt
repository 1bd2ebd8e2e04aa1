/*
 * Runs getprop once, lazily, parses its output into a Properties object shared by all ROM
 * profiles, and returns that same object on every call. Any exception while running or reading it
 * leaves the object empty, so every lookup falls back to its default.
 */
package app.rom

import java.util.Properties

object SystemProperties  {
    private val propertiesLazy = lazy(GetpropLoader)


    init{
        // Load the properties eagerly
        @Suppress("CanBeVal", "UNUSED_VARIABLE")
        val lazyInit = this.getProperties().isEmpty()
    }

    fun getProperties(): Properties {
        return propertiesLazy.value
    }

    private object GetpropLoader : () -> Properties {
        override fun invoke(): Properties {
            val properties = Properties()
            try {
                val process = Runtime.getRuntime().exec("getprop")
                properties.load(process.inputStream)
                process.destroy()
            } catch (e: Exception) {
                // Errors are ignored; the properties stay empty
            }
            return properties
        }
    }

}
