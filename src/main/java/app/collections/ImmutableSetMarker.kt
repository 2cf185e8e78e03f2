/*
 * Marks a read-only Set as an ImmutableCollection, adding no members.
 */
package app.collections

interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
