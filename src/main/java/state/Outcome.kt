package state

/** A result with an error or a value: the load state under the name that the frame lookups use. */
typealias Outcome<E, V> = LoadState<E, V>
