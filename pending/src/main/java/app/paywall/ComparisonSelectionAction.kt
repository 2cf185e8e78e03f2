package app.paywall

import billing.PriceOffer
import compose.runtime.Dy_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oz.K_2
import oz.xnk

/** Handles a segment click: select it and animate the bar to its position. */
internal class ComparisonSelectionAction(
  private val onSelect: (Int) -> Unit,
  private val index: Int,
  private val scope: CoroutineScope,
  private val selected: Dy_2<Int>,
  private val list: List<PriceOffer>,
  private val progress: K_2<Float, xnk>,
) : () -> Unit {
  override fun invoke() {
    // The selection is reported at once, before the animation starts. The animation runs in scope,
    // so invoke returns without waiting.
    onSelect(index)
    scope.launch {
      runSuspend(progress, selected, list, index)
    }
  }
}
