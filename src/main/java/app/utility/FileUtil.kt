/*
 * Holds one helper that appends a newline-terminated line to a file through Kotlin's appendText,
 * which writes UTF-8 by default.
 */
package app.utility

import java.io.File

object FileUtil {
    /**
     * Adds the text as one line at the end of the file, creating the file first.
     */
    fun append(file: File, line: String) = file.appendText(line + "\n")
}
