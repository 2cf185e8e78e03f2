/*
 * Parses trimmed text as a float and returns null when it doesn't parse, so " 1.5 " gives 1.5.
 */
package app.editor.params

internal object FloatParser : (String) -> Float? {
    override fun invoke(s: String): Float? = s.trim().toFloatOrNull()
}
