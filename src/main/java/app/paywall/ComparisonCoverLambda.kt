package app.paywall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Restart lambda that recomposes the selected-item cover with its captured arguments. */
internal class ComparisonCoverLambda(
  private val shapes: BoxScope,
  private val height: Int,
  private val width: Int,
  private val offset: Float,
  private val count: Int,
  private val color: Color,
) : @Composable () -> Unit {
  @Composable
  fun render() {
    // All six captured values are forwarded unchanged.
    with(shapes) {
      drawBarContent(height, width, offset, count, color)
    }
  }

  @Composable
  override fun invoke() {
    render()
  }
}
