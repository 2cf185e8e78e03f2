/*
 * Wraps a progress Float that must lie in 0..1. Construction with any other value fails through
 * require.
 */
package app.export5

@JvmInline
value class ProgressValue(val value: Float) : Comparable<ProgressValue> {

    init {
        require(value in 0f..1f) { "Progress values must be in 0..1, found: $value" }
    }

    companion object {

        private val almostOne = ProgressValue(0.9999f)

        private val zero = ProgressValue(0f)

        val one = ProgressValue(1f)

        /**
         * Caps the value below full: coerce(1f) gives 0.9999 and coerce(0.5f) gives 0.5. A value
         * outside 0..1 still throws.
         */
        fun coerce(value: Float): Float = ProgressValue(value)
            .coerceAtMost(almostOne).value
    }

    override fun compareTo(other: ProgressValue) = value.compareTo(other.value)

    override fun toString(): String = "FMProgressValue(value=$value)"

}
