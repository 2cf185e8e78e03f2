/*
 * Acts as a layout-coordinates callback that writes one item's measured pixel width into a shared
 * width list at a fixed index.
 */
package app.paywall

import app.util2.withReplacedAt
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState

/** Stores the measured width for one item. */
internal class ItemWidthUpdateLambda(
  private val widths: MutableState<List<Int>>,
  private val index: Int,
) : (LayoutCoordinates) -> Unit {
  fun updateWidths(input: LayoutCoordinates) {
    val width = input.size.width
    // Reassigning widths.value publishes the change to readers of this state, such as
    // MaxItemWidthLambda.
    widths.value = widths.value.withReplacedAt(index, width)!!
  }

  override fun invoke(input: LayoutCoordinates) {
    updateWidths(input)
  }
}
