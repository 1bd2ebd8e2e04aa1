/*
 * Wraps a Java Class as a ClassRef without full Kotlin reflection. Equality and hashing follow the
 * wrapped class, and asking for members throws.
 */
package app.functional

@SinceKotlin("1.1")
class ClassReference(
    override val javaClass: Class<*>
) : ClassRef {
    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean =
        other is ClassReference && javaClass == other.javaClass
    
    override fun hashCode(): Int = javaClass.hashCode()
    
    override fun toString(): String =
        javaClass.toString() + " (Kotlin reflection is not available)"
}
