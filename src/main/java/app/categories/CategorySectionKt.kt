/*
 * Renders one consent category as a header above a collapsible list of its privacy items. A
 * remembered expanded flag, flipped by the lambda handed to the header, decides whether the list
 * is shown with animation. Category toggles, item toggles and item selection pass straight through
 * to the caller's lambdas.
 */
package app.categories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import app.privacy.settings.PrivacyDataItem
import consent.CategoryState

@Composable
fun CategorySection(
  category: CategoryState,
  items: List<PrivacyDataItem>,
  toggleStates: Map<String, State<Boolean>>,
  enabledState: State<Boolean>,
  titleStyle: TextStyle,
  descriptionStyle: TextStyle,
  linkStyle: TextStyle,
  sizeFormatter: SwitchColors,
  titleColor: Color,
  linkColor: Color,
  modifier: Modifier = Modifier,
  onItemToggle: PrivacyDataItem.(Boolean) -> Unit,
  onCategoryToggle: CategoryState.(Boolean) -> Unit,
  onItemSelected: PrivacyDataItem.() -> Unit) {
  // Starts collapsed and survives recomposition, but resets to collapsed if this composable leaves
  // the composition.
  val expanded = remember { mutableStateOf(false) }
  // The NECESSARY category cannot be toggled by the user
  val canToggle = category != CategoryState.NECESSARY
  Column(modifier = modifier) {
    // Reading the value here subscribes this scope, so a change to the enabled state recomposes
    // the header.
    val isCategoryEnabled = enabledState.value
    CategoryHeader(
      category,
      isCategoryEnabled,
      Modifier,
      canToggle,
      expanded.value,
      canToggle,
      titleStyle,
      descriptionStyle,
      sizeFormatter,
      titleColor,
      remember(expanded) {
        {
          expanded.value = !expanded.value
        }
      },
      onCategoryToggle
    )

    // Only the list is animated; the header stays visible whatever the flag is.
    AnimatedVisibility(visible = expanded.value) {
      TrackersList(
          items,
          toggleStates,
          linkStyle,
          sizeFormatter,
          linkColor,
          onToggle = onItemToggle,
          onShowInfo = onItemSelected
        )
    }
  }
}
