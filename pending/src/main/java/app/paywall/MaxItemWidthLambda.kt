package app.paywall

import compose.runtime.Dy_2

/** The largest of the measured item widths. */
internal class MaxItemWidthLambda(
  private val widths: Dy_2<List<Int>>,
) : () -> Int {
  /**
   * max() throws NoSuchElementException when no width has been stored yet.
   */
  override fun invoke(): Int = widths.value.max()
}
