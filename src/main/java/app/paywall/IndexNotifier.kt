/*
 * Reports a chosen index through onIndex, then jumps the progress animation to that index's share
 * of progress.value spread across the offers.
 */
package app.paywall

import billing.PriceOffer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private class IndexNotifier(
    private val onIndex: (Int) -> Unit,
    private val index: Int,
    private val scope: CoroutineScope,
    private val progress: MutableState<Int>,
    private val offers: List<PriceOffer>,
    private val onProgress: Animatable<Float, AnimationVector1D>,
) {
    operator fun invoke() {
        onIndex(index)
        // snapTo suspends, so it runs in a launched coroutine; onIndex has already fired by the
        // time the snap happens.
        scope.launch {
            val fraction = progress.value.toFloat() / offers.size.toFloat()
            // Example: progress 3 with 4 offers and index 2 gives 0.75 × 2 = 1.5, set at once with
            // no animation.
            onProgress.snapTo(fraction * index.toFloat())
        }
    }
}
