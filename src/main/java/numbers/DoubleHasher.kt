package numbers

/** The hash of a double, as java.lang.Double.hashCode gives it. */
object DoubleHasher {
    fun hashDouble(value: Double): Int = java.lang.Double.hashCode(value)
}
