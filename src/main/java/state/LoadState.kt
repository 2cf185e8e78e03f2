package state

/** The outcome of a load: a [Failure] carrying its error, or a [LoadSuccess] carrying the loaded value. */
sealed class LoadState<out E, out V> {

    class Failure<E>(val error: E) : LoadState<E, Nothing>() {
        override fun equals(other: Any?): Boolean = other is Failure<*> && error == other.error
        override fun hashCode(): Int = error.hashCode()
        override fun toString(): String = "Failure($error)"
    }

    class LoadSuccess<V>(val value: V) : LoadState<Nothing, V>() {
        override fun equals(other: Any?): Boolean = other is LoadSuccess<*> && value == other.value
        override fun hashCode(): Int = value.hashCode()
        override fun toString(): String = "LoadSuccess($value)"
    }
}
