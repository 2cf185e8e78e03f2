package app.paywall

import androidx.compose.runtime.MutableState

/** The largest of the measured item widths. */
internal class MaxItemWidthLambda(
  private val widths: MutableState<List<Int>>,
) : () -> Int {
  /**
   * max() throws NoSuchElementException when no width has been stored yet.
   */
  override fun invoke(): Int = widths.value.max()
}
