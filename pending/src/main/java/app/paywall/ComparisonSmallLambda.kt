package app.paywall

import billing.PriceOffer
import compose.runtime.Composer
import compose.runtime.F0

/** Restart lambda that recomposes the small comparison switch with its captured arguments. */
internal class ComparisonSmallLambda(
  private val offers: List<PriceOffer>,
  private val index: Int,
  private val onSelect: (Int) -> Unit,
  private val changed: Int,
) : (Composer, Int) -> Unit {
  fun render(composer: Composer, flags: Int) {
    // Forces the lowest bit on in the captured changed value; offers, index and onSelect are
    // passed through exactly as captured.
    smallComparisonSwitch(offers = offers, selectedIndex = index, onSelect = onSelect, composer, F0.XF(1 or changed))
  }

  override fun invoke(composer: Composer, flags: Int) {
    render(composer, flags)
  }
}
