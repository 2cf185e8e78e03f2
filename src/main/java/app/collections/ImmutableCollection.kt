/*
 * Marker type for read-only collections; adds nothing to Kotlin's Collection.
 */
package app.collections

interface ImmutableCollection<out E> : Collection<E>
