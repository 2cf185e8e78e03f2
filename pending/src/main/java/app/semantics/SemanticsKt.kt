/*
 * Looks up a semantics property, falling back to null through getOrElse's default lambda.
 */
package app.semantics

inline fun <T> SemanticsConfiguration.getOrNull(
        key: SemanticsPropertyKey<T>
): T? = getOrElse(key) { null }
