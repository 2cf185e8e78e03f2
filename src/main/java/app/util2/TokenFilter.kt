package app.util2

/**
 * Predicate over a single token; the splitter drops any token that one of its ignorable filters
 * accepts.
 */
fun interface TokenFilter {
    fun accept(token: String): Boolean
}
