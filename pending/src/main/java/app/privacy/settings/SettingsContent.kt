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
import common.switchCheckedTrackColor
import common.switchDisabledCheckedTrackColor
import model.TrackerCategory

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
    onToggle: (TrackerCategory, Boolean) -> Unit,
    onItem: (PrivacyDataItem, Boolean) -> Unit,
    style: PrivacyDialogStyle = PrivacyDialogStyle()
) {
    val trackerPendingDescriptionState = remember { mutableStateOf<PrivacyDataItem?>(null) }
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(style.contentPadding)
        ) {
            if (showLabel) {
                ClickableLabel(
                    Modifier.padding(20.dp),
                    onSettings,
                    style.privacyCopyTextStyle,
                    style.linkTextStyle
                )
            }

            CategoryList(
                list,
                map,
                firstSwitchState,
                secondSwitchState,
                thirdSwitchState,
                onToggle,
                onItem,
                { trackerPendingDescriptionState.value = it },
                style.descriptionDialogBodyTextStyle,
                style.descriptionDialogSubtitleTextStyle,
                style.descriptionDialogTitleTextStyle,
                // Falls back to default switch colors when the style doesn't provide any
                style.switchColors ?: SwitchDefaults.colors(
                    checkedTrackColor = switchCheckedTrackColor,
                    uncheckedTrackColor = Color.D3D,
                    disabledCheckedTrackColor = switchDisabledCheckedTrackColor
                ),
                style.categoryPrimaryColor,
                style.categorySecondaryColor,
                style.categoryDividerColor,
                style.categoryBackgroundColor,
                style.categoryShape,
                style.categoryBorderWidth,
                style.categoryContentPadding,
                Modifier.padding(horizontal = style.categoryListHorizontalPadding)
            )

            if (showFirstButton || showSecondButton || showButtonsRow) {
                ButtonsRow(
                    Modifier
                        .padding(horizontal = style.buttonsHorizontalPadding, vertical = 20.dp)
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    showFirstButton,
                    showSecondButton,
                    style.primaryButtonTextStyle,
                    style.secondaryButtonTextStyle,
                    style.primaryButtonStyle,
                    style.secondaryButtonStyle,
                    style.stackButtons,
                    style.buttonsLayout,
                    onAcceptAll,
                    onDeclineAll
                )
            }
        }

        val selectedTracker = trackerPendingDescriptionState.value
        if (selectedTracker != null) {
            TrackerDescriptionDialog(
                selectedTracker,
                style.descriptionDialogBackgroundColor,
                style.trackerNameTextStyle,
                style.trackerDescriptionTextStyle,
                style.trackerDetailsTitleTextStyle,
                style.trackerLinkTextStyle,
                style.trackerDetailsBodyTextStyle,
                style.trackerDialogButtonStyle,
                Modifier.padding(horizontal = 38.dp),
                onLink,
                { trackerPendingDescriptionState.value = null }
            )
        }

        if (isLoading) {
            LoadingOverlay(style.loadingIndicatorColor)
        }
    }
}
