package app.paywall

import billing.PriceOffer
import compose.runtime.Dy_2
import kotlinx.coroutines.CoroutineScope
import oz.K_2
import oz.xnk

private class ProgressUpdater(
    private val onProgress: K_2<Float, xnk>,
    private val progress: Dy_2<Int>,
    private val offers: List<PriceOffer>,
    private val total: Int,
) {
    suspend fun CoroutineScope.invoke() {
        // Float division, so 2 of 4 offers with total 100 gives 50, and empty offers give NaN or
        // infinity.
        val fraction = progress.value.toFloat() / offers.size.toFloat()
        onProgress.jSk(fraction * total.toFloat())
    }
}
