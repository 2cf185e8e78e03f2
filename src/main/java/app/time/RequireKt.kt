/*
 * Argument check for durations that throws IllegalArgumentException when the value is negative.
 */
package app.time

internal fun <S> Duration2<S>.requireNonNegative(name: String) {
    require(nanos >= 0) { "Required non-negative $name, but found: $this" }
}
