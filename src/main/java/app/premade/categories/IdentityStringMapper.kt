/*
 * Returns its input unchanged, so tag strings are kept as is.
 */
package app.premade.categories

object IdentityStringMapper {
    operator fun invoke(s: String) = s
}
