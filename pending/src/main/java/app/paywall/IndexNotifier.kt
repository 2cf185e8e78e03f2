package app.paywall

import billing.PriceOffer
import compose.runtime.Dy_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oz.K_2
import oz.xnk

private class IndexNotifier(
    private val onIndex: (Int) -> Unit,
    private val index: Int,
    private val scope: CoroutineScope,
    private val progress: Dy_2<Int>,
    private val offers: List<PriceOffer>,
    private val onProgress: K_2<Float, xnk>,
) {
    operator fun invoke() {
        onIndex(index)
        // onIndex runs first, and progress.value is read only when the launched coroutine runs.
        scope.launch {
            val fraction = progress.value.toFloat() / offers.size.toFloat()
            // This is scaled by index, not a total: 1 of 2 offers at index 4 gives 2.
            onProgress.jSk(fraction * index.toFloat())
        }
    }
}
