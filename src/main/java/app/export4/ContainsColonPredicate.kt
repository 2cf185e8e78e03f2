/*
 * Singleton predicate reporting whether a token contains at least one colon character.
 */
package app.export4

object ContainsColonPredicate : (String) -> Boolean {
    override fun invoke(token: String): Boolean {
        return containsColon(token)
    }

    private fun containsColon(token: String): Boolean {
        return token.contains(':')
    }
}
