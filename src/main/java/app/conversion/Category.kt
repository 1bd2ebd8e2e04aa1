/*
 * Pairs a category's title string resource and value with its page.
 */
package app.conversion

data class Category(val nameResource: Int, val value: Int, val page: Page)
