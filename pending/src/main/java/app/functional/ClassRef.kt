package app.functional

import contracts.DeclarationContainer

/**
 * A class reference that exposes the Java class it stands for.
 */
interface ClassRef : DeclarationContainer {
    val javaClass: Class<*>
}
