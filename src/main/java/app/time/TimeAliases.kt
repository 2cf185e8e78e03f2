package app.time

/** A point on the composition's timeline. */
typealias Time = Instant2<Any>

/** A point in time, on the system clock or the timeline. */
typealias Instant = Instant2<Any>

/** A span of time. */
typealias Duration = Duration2<Any>

val Instant2.InstantFactory.ZERO: Instant
    get() = Instant2.zero()

val Duration2.DurationFactory.ZERO: Duration
    get() = Duration2.zero()

/** The span from [other] to this instant; negative when [other] is later. */
fun <S> Instant2<S>.differenceAsDuration(other: Instant2<S>): Duration2<S> = this - other

/** A point on the composition's timeline, counted in nanoseconds. */
typealias Nanos = Instant2<Any>
