/*
 * A sink that stores values under typed semantics property keys.
 */
package app.semantics

interface SemanticsWriter {
    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T)
}
