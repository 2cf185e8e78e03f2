/*
 * Reports the clicked segment through onSelect, then animates the shared progress toward that
 * segment's offset in a coroutine launched on scope.
 */
package app.paywall

import billing.PriceOffer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Handles a segment click: select it and animate the bar to its position. */
internal class ComparisonSelectionAction(
  private val onSelect: (Int) -> Unit,
  private val index: Int,
  private val scope: CoroutineScope,
  private val selected: MutableState<Int>,
  private val list: List<PriceOffer>,
  private val progress: Animatable<Float, AnimationVector1D>,
) : () -> Unit {
  override fun invoke() {
    onSelect(index)
    // Launching keeps invoke non-suspending; the target is selected.value / list.size * index, so
    // 300 with 3 offers at index 2 gives 200.
    scope.launch {
      runSuspend(progress, selected, list, index)
    }
  }
}
