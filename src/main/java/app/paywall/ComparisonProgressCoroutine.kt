package app.paywall

import billing.PriceOffer
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Animates the progress to the offset of the segment at [index]. */
suspend fun runSuspend(
  progress: Animatable<Float, AnimationVector1D>,
  selected: MutableState<Int>,
  list: List<PriceOffer>,
  index: Int,
) {
  // For example, value 300 with 3 offers and index 2 gives 200. An empty list makes this Infinity
  // or NaN rather than throwing.
  val target = selected.value.toFloat() / list.size * index
  progress.animateTo(target)
}

/** Moves the progress to the offset of the segment at [index] without animating. */
suspend fun snapProgress(
  progress: Animatable<Float, AnimationVector1D>,
  selected: MutableState<Int>,
  list: List<PriceOffer>,
  index: Int,
) {
  // Same target as runSuspend; only the call made on progress differs.
  val target = selected.value.toFloat() / list.size * index
  progress.snapTo(target)
}
