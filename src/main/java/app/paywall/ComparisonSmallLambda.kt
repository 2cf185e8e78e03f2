package app.paywall

import androidx.compose.runtime.Composable
import billing.PriceOffer

/** Restart lambda that recomposes the small comparison switch with its captured arguments. */
internal class ComparisonSmallLambda(
  private val offers: List<PriceOffer>,
  private val index: Int,
  private val onSelect: (Int) -> Unit,
) : @Composable () -> Unit {
  @Composable
  fun render() {
    // offers, index and onSelect are passed through exactly as captured.
    smallComparisonSwitch(offers, index, onSelect)
  }

  @Composable
  override fun invoke() {
    render()
  }
}
