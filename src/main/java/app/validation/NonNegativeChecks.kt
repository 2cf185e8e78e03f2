package app.validation

private fun describeNonNegative(
    value: Number,
    name: String
) = "Required non-negative $name, but found: $value"

/**
 * Validates that the given [value] is not negative.
 *
 * Throws [IllegalArgumentException] if the value is less than zero.
 */
fun requireNonNegative(value: Int, name: String) {
    require(value >= 0) { describeNonNegative(value, name) }
}

/**
 * Validates that the given [value] is not negative.
 *
 * Throws [IllegalArgumentException] if the value is less than zero.
 */
fun requireNonNegativeLong(value: Long, name: String) {
    require(value >= 0) { describeNonNegative(value, name) }
}

/** Receiver form of [requireNonNegative]. */
@JvmName("requireNonNegativeReceiver")
fun Int.requireNonNegative(name: String) = requireNonNegative(this, name)

/** Receiver form of [requireNonNegativeLong]. */
@JvmName("requireNonNegativeLongReceiver")
fun Long.requireNonNegativeLong(name: String) = requireNonNegativeLong(this, name)

/** [requireNonNegative] for an index. */
fun requireNonNegativeIndex(value: Int, name: String) = requireNonNegative(value, name)
