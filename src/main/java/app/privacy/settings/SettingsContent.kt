/*
 * Renders a privacy settings screen as a scrolling column with an optional clickable label, a list
 * of categories with switches, and an optional row of accept and decline buttons. The only local
 * state is the tracker whose description is pending: the category list sets it through a callback,
 * and the description dialog clears it when closed. A description dialog and a loading overlay can
 * be layered over the column.
 */
@file:JvmName("SettingsContent")

package app.privacy.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.categories.ButtonsRow
import app.categories.CategoryList
import app.categories.ClickableLabel
import app.categories.TrackerDescriptionDialog
import privacy.ui.internal.LoadingOverlay
import consent.CategoryState
import palette.SettingsColors

/**
 * Only onToggle and onItem must be supplied; the other callbacks default to the do-nothing handler
 * objects. The three switch states and the state map go unchanged to CategoryList.
 */
@Composable
fun renderSettings(
    list: List<PrivacyDataItem>,
    map: Map<String, State<Boolean>>,
    firstSwitchState: State<Boolean>,
    secondSwitchState: State<Boolean>,
    thirdSwitchState: State<Boolean>,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    showButtonsRow: Boolean = true,
    showFirstButton: Boolean = true,
    showSecondButton: Boolean = true,
    showLabel: Boolean = true,
    onAcceptAll: () -> Unit = NoOpAction,
    onDeclineAll: () -> Unit = NoOpFunction,
    onSettings: () -> Unit = NoOpLambda,
    onLink: (String) -> Unit = TextChangeHandler,
    onToggle: (CategoryState, Boolean) -> Unit,
    onItem: (PrivacyDataItem, Boolean) -> Unit,
    style: PrivacyDialogStyle = PrivacyDialogStyle()
) {
    // remember keeps the selected tracker across recompositions. Null means no description dialog
    // is shown.
    val trackerPendingDescriptionState = remember { mutableStateOf<PrivacyDataItem?>(null) }
    // Box stacks its children in order, so the dialog and the overlay declared after the column
    // are drawn on top of it.
    Box(modifier = modifier) {
        // Padding comes after verticalScroll, so it applies inside the scrolling content rather
        // than around the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(style.scrollablePadding)
        ) {
            // A click on the label calls onSettings.
            if (showLabel) {
                ClickableLabel(
                    Modifier.padding(20.dp),
                    onSettings,
                    style.privacyCopyTextStyle,
                    style.linkTextStyle
                )
            }

            // The lambda after onItem stores the tracker the user asks about, which opens the
            // description dialog below.
            CategoryList(
                list,
                map,
                firstSwitchState,
                secondSwitchState,
                thirdSwitchState,
                onToggle,
                onItem,
                { trackerPendingDescriptionState.value = it },
                style.categoryNameTextStyle,
                style.categoryDescriptionTextStyle,
                style.trackerNameTextStyle,
                // Falls back to default switch colors when the style doesn't provide any
                style.switchColors ?: SwitchDefaults.colors(
                    checkedTrackColor = SettingsColors.accentColor(),
                    uncheckedTrackColor = Color.DarkGray,
                    disabledCheckedTrackColor = SettingsColors.secondaryColor()
                ),
                style.categorySectionDividerColor,
                style.categorySectionExpandIconTint,
                style.trackerInfoIconTint,
                style.categorySectionBackgroundColor,
                style.categorySectionBackgroundShape,
                style.categorySectionSpacing,
                style.categorySectionContentPadding,
                Modifier.padding(horizontal = style.categorySectionHorizontalPadding)
            )

            // The row is shown when any one of the three flags is true. For example, with
            // showButtonsRow false and showFirstButton true the row is still composed, and both
            // button flags are passed on to ButtonsRow.
            if (showFirstButton || showSecondButton || showButtonsRow) {
                ButtonsRow(
                    Modifier
                        .padding(horizontal = style.buttonRowHorizontalPadding, vertical = 20.dp)
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    showFirstButton,
                    showSecondButton,
                    style.acceptAllButtonTextStyle,
                    style.declineAllButtonTextStyle,
                    style.acceptAllButtonStyle,
                    style.declineAllButtonStyle,
                    style.swapAcceptAndDeclineButtons,
                    style.buttonRowScalingMode,
                    onAcceptAll,
                    onDeclineAll
                )
            }
        }

        // The value is copied into a local val so the null check can smart-cast it. Reading the
        // state here also makes this block recompose when a tracker is selected or cleared.
        val selectedTracker = trackerPendingDescriptionState.value
        if (selectedTracker != null) {
            TrackerDescriptionDialog(
                selectedTracker,
                style.descriptionDialogBackgroundColor,
                style.descriptionDialogTitleTextStyle,
                style.descriptionDialogBodyTextStyle,
                style.descriptionDialogSubtitleTextStyle,
                style.descriptionDialogLinkTextStyle,
                style.descriptionDialogCloseButtonTextStyle,
                style.descriptionDialogCloseButtonStyle,
                Modifier.padding(horizontal = 38.dp),
                onLink,
                { trackerPendingDescriptionState.value = null }
            )
        }

        // It is declared last, so while isLoading is true the overlay sits above the column and
        // any open dialog.
        if (isLoading) {
            LoadingOverlay(style.loadingIndicatorColor)
        }
    }
}
