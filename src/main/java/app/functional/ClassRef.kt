/*
 * Reflection declaration container that also exposes the Java class it stands for.
 */
package app.functional

import kotlin.reflect.KDeclarationContainer

interface ClassRef : KDeclarationContainer {
    val javaClass: Class<*>
}
