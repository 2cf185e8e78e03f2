/*
 * Jumps the progress animation to total times progress.value divided by the offer count, for
 * callers already inside a coroutine.
 */
package app.paywall

import billing.PriceOffer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private class ProgressUpdater(
    private val onProgress: Animatable<Float, AnimationVector1D>,
    private val progress: MutableState<Int>,
    private val offers: List<PriceOffer>,
    private val total: Int,
) {
    /**
     * As a CoroutineScope extension it needs a scope receiver as well as a suspending context.
     */
    suspend fun CoroutineScope.invoke() {
        val fraction = progress.value.toFloat() / offers.size.toFloat()
        // Example: progress 2 with 5 offers and total 5 gives 0.4 × 5 = 2.0.
        onProgress.snapTo(fraction * total.toFloat())
    }
}
