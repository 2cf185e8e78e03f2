package app.privacy.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import consent.CategoryState
import privacy.ui.internal.openUrl

/**
 * Entry point for the privacy settings.
 *
 * It assumes a [PrivacySettingsViewModel] implementation.
 *
 * Customize the view in the following ways:
 *  - modifying the representation via [Modifier]s (e.g. size) and [PrivacyDialogStyle]
 *  - removing certain parts of this view (e.g. the tracking categories)
 *
 * Further customization options:
 *  - react to navigation events like opening the privacy policy, or links, etc
 *  - react to user interactions, like accepting all, pressing a button, toggling a switch, etc
 *
 * @param viewModel the [PrivacySettingsViewModel] managing the view's state
 * @param dialogStyle how to style this screen
 * @param modifier modifier to be applied to this screen
 * @param showTitle whether to show the title of this screen
 * @param showCategories whether to show the section with the individual tracking categories
 * @param showLinks whether to show the links
 * @param onDismissBanner navigation action: callback to dismiss (hide) the dialog
 * @param onLinkClick navigation action: callback to react to a link which should be opened
 * @param onCategoryToggle UI event: callback for when any of the categories is toggled
 * @param onItemToggle UI event: callback for when any of the individual tracker is toggled
 * @param onAcceptAll UI event: callback for when all common data practices are accepted
 * @param onRejectOptional UI event: callback for when all optional data practices are rejected
 * @param onPrivacyPolicyClick UI event: callback for when the privacy policy link is opened
 * @param onLinkOpened UI event: callback for when a link is opened
 */
@Composable
public fun PrivacySettingsScreen(
    viewModel: PrivacySettingsViewModel,
    dialogStyle: PrivacyDialogStyle,
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
    showCategories: Boolean = true,
    showLinks: Boolean = true,
    onDismissBanner: (Boolean) -> Unit,
    onLinkClick: (String, Context) -> Unit = DefaultOnLinkClick,
    onCategoryToggle: (CategoryState, Boolean) -> Unit = EmptyKeyToggleAction,
    onItemToggle: (PrivacyDataItem, Boolean) -> Unit = EmptyItemToggleAction,
    onAcceptAll: () -> Unit = EmptyAction,
    onRejectOptional: () -> Unit = EmptyAction,
    onPrivacyPolicyClick: () -> Unit = EmptyAction,
    onLinkOpened: (String) -> Unit = EmptyStringAction,
) {
    val context = LocalContext.current

    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    // observe the state of each category
    val displayAdvertising = viewModel.getCategoryStates().getValue(CategoryState.TRACKING).observeAsState(false)
    val displayAnalytics = viewModel.getCategoryStates().getValue(CategoryState.ANALYTICS).observeAsState(false)
    val doNotSell = viewModel.getCategoryStates().getValue(CategoryState.NECESSARY).observeAsState(true)

    val trackerItems = viewModel.getTrackerItems()
    val preferences =
        state.preferences
            .entries
            .associate { (key, value) ->
                key to value.observeAsState(false)
            }

    val onAcceptAll = {
        viewModel.acceptAll()
        onAcceptAll()
    }

    val onRejectOptional = {
        viewModel.rejectOptional()
        onRejectOptional()
    }

    val onPrivacyPolicyClick = {
        viewModel.onPrivacyPolicyLinkClicked()
        onPrivacyPolicyClick()
    }

    val onTextLinkClick = { link: String ->
        viewModel.openLink(link)
        onLinkOpened(link)
    }

    val onCategoryToggle = { category: CategoryState, selected: Boolean ->
        viewModel.setCategoryAllowed(category, selected)
        onCategoryToggle(category, selected)
    }

    val onItemToggle = { item: PrivacyDataItem, selected: Boolean ->
        viewModel.setTrackerAllowed(item, selected)
        onItemToggle(item, selected)
    }

    renderSettings(
        list = trackerItems,
        map = preferences,
        firstSwitchState = doNotSell,
        secondSwitchState = displayAdvertising,
        thirdSwitchState = displayAnalytics,
        isLoading = state.isLoading,
        modifier = modifier,
        showButtonsRow = false,
        showFirstButton = showTitle,
        showSecondButton = showCategories,
        showLabel = showLinks,
        onAcceptAll = onAcceptAll,
        onDeclineAll = onRejectOptional,
        onSettings = onPrivacyPolicyClick,
        onLink = onTextLinkClick,
        onToggle = onCategoryToggle,
        onItem = onItemToggle,
        style = dialogStyle,
    )

    // react to any possible navigation actions
    state.nextNavDestination?.let {
        when (it) {
            is PrivacySettingsViewState.NavDestination.DismissBanner -> onDismissBanner(it.shouldDismissBanner)

            is PrivacySettingsViewState.NavDestination.OpenLink -> onLinkClick(it.value, context)
        }

        viewModel.resetState()
    }
}

private val EmptyAction: () -> Unit = {}

private val EmptyKeyToggleAction: (CategoryState, Boolean) -> Unit = { _, _ -> }

private val EmptyItemToggleAction: (PrivacyDataItem, Boolean) -> Unit = { _, _ -> }

private val EmptyStringAction: (String) -> Unit= { _ -> }

private val DefaultOnLinkClick: (String, Context) -> Unit = { link, context ->
    openUrl(link, context)
}
