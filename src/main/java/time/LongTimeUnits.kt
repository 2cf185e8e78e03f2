package time

/** Nanoseconds to whole microseconds, truncating. */
fun Long.toMicros(): Long = this / 1000L
