package app.editor.params

/**
 * Filters strings that are NOT blank.
 */
object NotBlankStringFilter : (String) -> Boolean {
    override fun invoke(str: String): Boolean {
        // Empty strings and strings of only whitespace both count as blank, so both are rejected.
        return !str.isBlank()
    }
}
