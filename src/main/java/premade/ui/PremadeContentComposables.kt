/*
 * Renders the premade content bottom sheet. The screen observes the view model's state LiveData
 * and, once it is Loaded, shows a header with a back button and a title. It then passes that state
 * to PremadeContentList, which draws the category tabs, an optional type filter row and the item
 * grid. User actions leave as callbacks: category and filter changes go to view model methods,
 * while card and back clicks go to the caller.
 */
package premade.ui

import app.paywall2.colorNavy
import app.paywall2.colorWhite
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.LinkCard
import app.content.TypeFilter
import coil.ImageLoader
import app.importpreview.HeaderButton
import app.ui.button.BottomSheetHandle
import app.ui.button.SelectableOption
import app.ui.button.StyledText
import app.ui.button.TabButtonsRow
import compose.typography.ThemeAccess

/**
 * Category tabs, type filter row and content list.
 */
@Composable
fun PremadeContentList(
    state: PremadeContentState.Loaded,
    imageLoader: ImageLoader,
    onCategorySelected: (String) -> Unit,
    onTypeFilterToggled: (TypeFilter) -> Unit,
    onLinkCardClicked: (LinkCard) -> Unit,
) {
    // Stateless: everything drawn comes from the given Loaded state and every tap is only reported
    // through a callback, so a selection shows up only after the caller supplies a new state.
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Category chips
        val tabOptions = state.categories.map { category ->
            SelectableOption(category.title, category.id, false)
        }
        // The tab matching selectedCategoryId is shown as selected, and the callback is handed
        // through unchanged, so the view model decides what a tap does.
        TabButtonsRow(
            list = tabOptions,
            selected = state.selectedCategoryId,
            onSelect = onCategorySelected,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Type filter chips, only shown when more than one type exists
        if (state.typeFilters.size > 1) {
            PremadeContentTypeRow(
                items = state.typeFilters,
                onItemClick = onTypeFilterToggled,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        showGrid(
            items = state.items,
            itemContext = imageLoader,
            onItemSelected = onLinkCardClicked,
        )
    }
}

/**
 * Bottom sheet with a back button, a title and the premade content list.
 */
@Composable
fun PremadeContentScreen(
    viewModel: PremadeContentViewModel,
    onLinkCardClicked: (LinkCard) -> Unit,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 0.98 fraction leaves a thin strip of the parent visible above the sheet, and only the
    // top corners are rounded so the bottom edge meets the screen edge.
    Column(
        modifier = modifier
            .fillMaxHeight(0.98f)
            .fillMaxWidth()
            .background(colorNavy, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
    ) {
        BottomSheetHandle()

        Spacer(modifier = Modifier.height(44.dp))

        // observeAsState recomposes this column on each emission. Until the LiveData holds a
        // value, state is null and falls to the else branch, so, as with Loading, only the handle
        // and the spacer are drawn.
        val state by viewModel.state.observeAsState()

        // Content
        when (val s = state) {
            PremadeContentState.Loading -> {
            }
            is PremadeContentState.Loaded -> {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                ) {
                    // Action button for back
                    HeaderButton(
                        modifier = Modifier.size(24.dp),
                        onClick = onBackClicked,
                        iconRes = 2131231644,
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    // Title depends on the state shared by all type filters
                    val titleResId = when {
                        // Branch order matters: with an empty filter list both all and none are
                        // true, so the first resource wins. With a single filter, only the first
                        // two branches can ever apply.
                        s.typeFilters.all { it.enabled } -> 2132019840
                        s.typeFilters.none { it.enabled } -> 2132020197
                        else -> 2132020196
                    }
                    val title = stringResource(titleResId)
                    StyledText(
                        text = title,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = ThemeAccess.typography.bodyXLarge,
                        color = colorWhite,
                        textAlign = TextAlign.Center,
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // The view model's own methods handle category and filter changes, so those stay
                // inside this screen, while card clicks are forwarded to the caller.
                PremadeContentList(
                    state = s,
                    imageLoader = viewModel.imageLoader,
                    onCategorySelected = viewModel::selectCategory,
                    onTypeFilterToggled = viewModel::toggleTypeFilter,
                    onLinkCardClicked = { card -> onLinkCardClicked(card) },
                )
            }
            else -> {
            }
        }
    }
}
