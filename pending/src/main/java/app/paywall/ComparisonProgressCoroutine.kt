package app.paywall

import billing.PriceOffer
import compose.runtime.Dy_2
import oz.K_2
import oz.xnk

/** Animates the progress to the offset of the segment at [index]. */
suspend fun runSuspend(
  progress: K_2<Float, xnk>,
  selected: Dy_2<Int>,
  list: List<PriceOffer>,
  index: Int,
) {
  // For example, value 300 with 3 offers and index 2 gives 200. An empty list makes this Infinity
  // or NaN rather than throwing.
  val target = selected.value.toFloat() / list.size * index
  progress.D3D(target)
}

/** Moves the progress to the offset of the segment at [index] without animating. */
suspend fun snapProgress(
  progress: K_2<Float, xnk>,
  selected: Dy_2<Int>,
  list: List<PriceOffer>,
  index: Int,
) {
  // Same target as runSuspend; only the call made on progress differs.
  val target = selected.value.toFloat() / list.size * index
  progress.jSk(target)
}
