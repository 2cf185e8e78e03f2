/*
 * Holds a boundary checker and any number of token filters, with shared defaults for whitespace
 * boundaries and whitespace-only tokens.
 */
package app.util2

class TokenizerConfig(val boundaryChecker: BoundaryChecker, vararg val ignorableTokens: TokenFilter) {
    companion object {
        const val LIMIT = 8

        private val WHITESPACE_BOUNDARY = object: BoundaryChecker {
            override fun isBoundary(first: Char, next: Char): Boolean {
                // A boundary lies where whitespace status flips: 'a' then ' ' is a boundary, but
                // 'a' then 'b' is not.
                return first.isWhitespace() != next.isWhitespace()
            }
        }
        // Accepts tokens that consist only of whitespace
        val IGNORE_WHITESPACE = object: TokenFilter {
            override fun accept(token: String): Boolean {
                // An empty token has no non-whitespace characters, so it is accepted.
                for(c in token) if(!c.isWhitespace()) return false
                return true
            }
        }
    }
}
