/*
 * Split helpers around the last occurrence of a character, a dot by default. Example: for
 * archive.tar.gz, afterLast gives gz, or .gz with the delimiter, and beforeLast gives archive.tar,
 * or archive.tar. with it.
 */
package app.util

/**
 * The text after the last [delimiter], led by the delimiter itself with [includeDelimiter]; null
 * when the text has no such delimiter.
 */
fun String.afterLast(delimiter: Char = '.', includeDelimiter: Boolean = false): String? {
    val index = lastIndexOf(delimiter)
    return if (index < 0) null else substring(if (includeDelimiter) index else index + 1)
}

/**
 * The text before the last [delimiter], ending with the delimiter itself with [includeDelimiter];
 * the whole text when it has no such delimiter.
 */
fun String.beforeLast(delimiter: Char = '.', includeDelimiter: Boolean = false): String {
    val index = lastIndexOf(delimiter)
    return if (index < 0) this else substring(0, if (includeDelimiter) index + 1 else index)
}
