/*
 * Shows premade content limited to preset cards, using a view model held by the current store
 * owner and bound to the host lifecycle.
 */
package app.pririno.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.content.CardType
import app.content.LinkCard
import app.content.TypeFilter
import app.viewmodel.ViewModelStoreProvider
import layout.contentPadding
import premade.ui.PremadeContentScreen
import premade.ui.PremadeContentViewModel
import text.StringTable

@Composable
fun PresetBottomSheet(
    factory: PremadeContentViewModel.AssistedFactory,
    onPresetClicked: (LinkCard) -> Unit,
    onClose: () -> Unit
) {
    // A single filter, so the view model receives only preset-type cards.
    val types = listOf(TypeFilter(CardType.PRESET))
    val localFactory = PremadeContentViewModel.createFactory(factory, types)

    // Composition fails with an error when no store owner is provided.
    val owner = ViewModelStoreProvider.current
        ?: error(StringTable.decode("", 2301))
    // The provider reuses any instance already in the owner's store, so the factory builds only
    // the first one.
    val vm = ViewModelProvider(owner, localFactory)
        .get(PremadeContentViewModel::class.java)

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Ties the view model to the lifecycle of the hosting owner
    LaunchedEffect(vm, lifecycle) {
        // Runs again only when vm or lifecycle changes, not on each recomposition.
        vm.bindLifecycle(lifecycle)
    }

    PremadeContentScreen(
        vm,
        onPresetClicked,
        onClose,
        Modifier.contentPadding()
    )
}
