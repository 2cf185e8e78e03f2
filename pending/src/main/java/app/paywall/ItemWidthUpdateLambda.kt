package app.paywall

import Z3.vrp
import app.util2.withReplacedAt
import cP.GcS
import compose.runtime.Dy_2

/** Stores the measured width for one item. */
internal class ItemWidthUpdateLambda(
  private val widths: Dy_2<List<Int>>,
  private val index: Int,
) : (GcS) -> Unit {
  fun updateWidths(input: GcS) {
    val width = vrp.g(input.XF())
    // The new list is written back to widths.value, so MaxItemWidthLambda reads it on its next
    // call.
    widths.value = widths.value.withReplacedAt(index, width)
  }

  override fun invoke(input: GcS) {
    updateWidths(input)
  }
}
