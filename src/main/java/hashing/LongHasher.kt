package hashing

/** The hash of a long, as java.lang.Long.hashCode gives it. */
object LongHasher {
    fun hashLong(value: Long): Int = java.lang.Long.hashCode(value)
}
