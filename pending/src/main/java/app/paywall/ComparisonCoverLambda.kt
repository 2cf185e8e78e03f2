package app.paywall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Restart lambda that recomposes the selected-item cover with its captured arguments. */
internal class ComparisonCoverLambda(
  private val shapes: BoxScope,
  private val index: Int,
  private val count: Int,
  private val fraction: Float,
  private val position: Int,
  private val color: Color,
) : @Composable () -> Unit {
  @Composable
  fun render() {
    // All six captured values are forwarded unchanged.
    showBar(
      shapes = shapes,
      selectedIndex = index,
      count = count,
      progress = fraction,
      position = position,
      color = color,
    )
  }

  @Composable
  override fun invoke() {
    render()
  }
}
