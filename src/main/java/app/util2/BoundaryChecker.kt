package app.util2

/**
 * Decides whether there is a boundary between two adjacent characters.
 */
interface BoundaryChecker {
    fun isBoundary(first: Char, next: Char): Boolean
}
