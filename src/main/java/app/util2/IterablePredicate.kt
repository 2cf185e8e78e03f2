/*
 * Pairs an iterable with a two-argument predicate as one value, whose equality, hash and string
 * form all come from both fields.
 */
package app.util2

class IterablePredicate<T>(
    val items: Iterable<T>,
    val predicate: (T, T) -> Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IterablePredicate<*>) return false

        if (items != other.items) return false
        // The predicate is compared with the function object's own equals, so two separately
        // created lambdas with the same body may not be equal.
        if (predicate != other.predicate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + predicate.hashCode()
        return result
    }

    override fun toString(): String {
        return "${util.StringDecoder.h("", -59)}$items${util.StringDecoder.h("", 1715)}$predicate)"
    }
}
