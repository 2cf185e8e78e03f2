package app.validation

private fun describePositive(
    value: Number,
    name: String
) = "Required positive $name, but found: $value"

/**
 * Validates that the given [value] is positive.
 *
 * Throws [IllegalArgumentException] if the value is less than or equal to zero.
 */
fun requirePositiveFloat(value: Float, name: String) {
    require(value > 0F) { describePositive(value, name) }
}

/**
 * Validates that the given [value] is positive.
 *
 * Throws [IllegalArgumentException] if the value is less than or equal to zero.
 */
fun requirePositive(value: Int, name: String) {
    require(value > 0) { describePositive(value, name) }
}
