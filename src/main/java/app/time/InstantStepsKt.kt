/*
 * Steps an instant by one nanosecond or clamps it into a range, throwing IllegalStateException at
 * the Long limits rather than wrapping.
 */
package app.time

val <S> Instant2<S>.next: Instant2<S>
    get() {
        val nanos = nanos
        check(nanos < Long.MAX_VALUE) { "Current time is maximum representable one: $nanos" }
        return Instant2.fromNanos(nanos + 1)
    }

val <S> Instant2<S>.previous: Instant2<S>
    get() {
        val nanos = nanos
        check(nanos > Long.MIN_VALUE) { "Current time is minimum representable one: $nanos" }
        return Instant2.fromNanos(nanos - 1)
    }

fun <S> Instant2<S>.coerceIn(range: TimeRange<S>): Instant2<S> {
    val nanos = nanos
    // The end is exclusive, so the upper bound is end.previous; for the range [10, 20), 25 clamps
    // to 19.
    return Instant2.fromNanos(nanos.coerceIn(range.start.nanos, range.end.previous.nanos))
}
