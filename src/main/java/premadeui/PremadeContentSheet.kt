/*
 * Shows the premade content screen with a view model limited to preset cards, passing card taps
 * and closing through.
 */
package premadeui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.content.CardType
import app.content.LinkCard
import app.content.TypeFilter
import app.viewmodel.LifecycleEffect
import premade.ui.PremadeContentScreen
import premade.ui.PremadeContentViewModel

/** The premade presets' sheet: the premade content library filtered to presets. */
@Composable
fun PremadeContentSheet(
    factory: PremadeContentViewModel.AssistedFactory,
    onCardClick: (LinkCard) -> Unit,
    onClose: () -> Unit,
) {
    // The key keeps this view model apart from other PremadeContentViewModels in the same owner,
    // which would otherwise share one instance whatever their filter.
    val viewModel = viewModel<PremadeContentViewModel>(
        key = CardType.PRESET.name,
        factory = PremadeContentViewModel.createFactory(factory, listOf(TypeFilter(CardType.PRESET))),
    )
    LifecycleEffect(viewModel)
    PremadeContentScreen(viewModel, onCardClick, onClose)
}
