/*
 * Computes the smallest time range covering a collection of blocks, from the earliest block start
 * to the latest block end.
 */
package media.model

import app.time.Instant2
import app.time.TimeRange

fun Iterable<CompositionBlock<*>>.timeRangeOf() = computeTimeRange()

private fun Iterable<CompositionBlock<*>>.computeTimeRange(): TimeRange<Any> {
  // Start and end may come from different blocks, so the ranges [2,5) and [3,9) give [2,9).
  val newStart = run {
    var min : Instant2<Any>? = null
    // Each pass takes a fresh iterator, so the iterable must support being traversed twice.
    val iterator = iterator()

    if (iterator.hasNext()) {
      var m = iterator.next().range.start

      while (iterator.hasNext()) {
        val v = iterator.next().range.start
        if (m > v) m = v
      }

      min = m
    }

    min
  } ?: Instant2.zero()

  val newEnd = run {
    var max : Instant2<Any>? = null
    val iterator = iterator()

    if (iterator.hasNext()) {
      var m = iterator.next().range.end

      while (iterator.hasNext()) {
        val v = iterator.next().range.end
        if (m < v) m = v
      }

      max = m
    }

    // With no blocks the range falls back to [0, 1 ns).
    max
  } ?: Instant2.fromNanos(1L)

  return TimeRange(newStart, newEnd)
}
