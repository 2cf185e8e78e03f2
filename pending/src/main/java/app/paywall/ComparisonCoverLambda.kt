package app.paywall

import h.kL
import compose.runtime.Composer
import compose.runtime.F0

/** Restart lambda that recomposes the selected-item cover with its captured arguments. */
internal class ComparisonCoverLambda(
  private val shapes: kL,
  private val index: Int,
  private val count: Int,
  private val fraction: Float,
  private val position: Int,
  private val color: Long,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  fun render(composer: Composer, flags: Int) {
    // All six captured values are forwarded unchanged, and changed or 1 forces the lowest bit on,
    // the same as 1 or changed elsewhere.
    showBar(
      shapes = shapes,
      selectedIndex = index,
      count = count,
      progress = fraction,
      position = position,
      color = color,
      composer,
      F0.XF(changed or 1),
    )
  }

  override fun invoke(composer: Composer, flags: Int) {
    render(composer, flags)
  }
}
