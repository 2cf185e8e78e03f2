/*
 * Splits a flat list of privacy items into three fixed category sections stacked in a column, each
 * drawn by CategorySection with the shared styles, colors and callbacks, and puts a thin centered
 * divider between neighbouring sections. Toggle and click events are passed straight through to
 * the caller's lambdas, and each section reads its expanded flag from one of three caller-owned
 * states.
 */
package app.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.privacy.settings.PrivacyDataItem
import androidx.compose.runtime.State
import consent.CategoryState

@Composable
fun CategoryList(
    items: List<PrivacyDataItem>,
    expandedStates: Map<String, State<Boolean>>,
    categoryExpanded: State<Boolean>,
    personalExpanded: State<Boolean>,
    otherExpanded: State<Boolean>,
    onCategoryToggle: (CategoryState, Boolean) -> Unit,
    onItemToggle: (PrivacyDataItem, Boolean) -> Unit,
    onItemClick: (PrivacyDataItem) -> Unit,
    headerStyle: TextStyle,
    itemStyle: TextStyle,
    linkStyle: TextStyle,
    colors: SwitchColors,
    dividerColor: Color,
    titleColor: Color,
    descriptionColor: Color,
    backgroundColor: Color,
    shape: Shape,
    spacing: Dp,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // The categories that the screen holds a state for, in its order.
        val categories = listOf(CategoryState.NECESSARY, CategoryState.TRACKING, CategoryState.ANALYTICS)
        // The index is used only to decide whether a divider follows, so three categories give two
        // dividers.
        categories.forEachIndexed { index, category ->
            val categoryItems = items.filter { it.category == category }
            // Any category other than NECESSARY and TRACKING, here ANALYTICS, reads otherExpanded.
            val expanded = when (category) {
                CategoryState.NECESSARY -> categoryExpanded
                CategoryState.TRACKING -> personalExpanded
                else -> otherExpanded
            }

            // Every section receives the same expandedStates map.
            CategorySection(
                category = category,
                items = categoryItems,
                toggleStates = expandedStates,
                enabledState = expanded,
                titleStyle = headerStyle,
                descriptionStyle = itemStyle,
                linkStyle = linkStyle,
                sizeFormatter = colors,
                titleColor = titleColor,
                linkColor = descriptionColor,
                modifier = Modifier
                    .background(backgroundColor, shape)
                    .padding(contentPadding),
                onItemToggle = onItemToggle,
                onCategoryToggle = onCategoryToggle,
                onItemSelected = onItemClick
            )

            // Divider between consecutive sections only
            if (index < categories.size - 1) {
                // The box is never shorter than the divider's thickness. A spacing of 8.dp gives
                // an 8.dp gap with the line in its middle, while a spacing of 0.dp still yields
                // 0.75.dp, so the line fits.
                Box(
                    modifier = Modifier
                        .height(max(spacing, 0.75.dp))
                        .fillMaxWidth()
                ) {
                    Divider(
                        modifier = Modifier.align(Alignment.Center),
                        thickness = 0.75.dp,
                        color = dividerColor
                    )
                }
            }
        }
    }
}
