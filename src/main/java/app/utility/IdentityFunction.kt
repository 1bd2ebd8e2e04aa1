package app.utility

object IdentityFunction : (String) -> String {
    /**
     * Returns its argument unchanged; Logger uses it as the joinToString transform.
     */
    override fun invoke(text: String): String = text
}
