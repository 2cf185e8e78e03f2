package privacy.banner2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * A stateful entry-point that listens to ViewModel state and invokes callbacks on navigation/dismiss.
 *
 * @param viewModel   The [PrivacyBannerViewModel] used to drive UI state and user events.
 * @param style       Style passed on to the banner content.
 * @param modifier    Compose [Modifier] for this composable (e.g., padding, size constraints).
 * @param onNavigateHome Callback invoked when the view state asks to navigate to "Home".
 * @param onDismiss  Callback invoked when the view state asks to dismiss the banner.
 * @param onOpenUrl   Function invoked with a `(String, Context)` when a link should be opened; defaults to [OpenUrlReference].
 * @param onAcceptAll Additional callback invoked when the user clicks Accept All.
 * @param onCustomize Additional callback invoked when the user clicks Customize.
 * @param onClose     Additional callback invoked when the user clicks Close.
 * @param onPrivacyPolicy Additional callback invoked when the user clicks the Privacy Policy link.
 */
@Composable
internal fun PrivacyBannerScreen(
    viewModel: PrivacyBannerViewModel,
    style: PrivacyBannerStyle,
    modifier: Modifier = Modifier,
    onNavigateHome: () -> Unit,
    onDismiss: () -> Unit,
    onOpenUrl: (String, Context) -> Unit = OpenUrlReference,
    onAcceptAll: () -> Unit = {},
    onCustomize: () -> Unit = {},
    onClose: () -> Unit = {},
    onPrivacyPolicy: () -> Unit = {}
) {
    val context = LocalContext.current

    // Collect the single ViewState from the ViewModel
    val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()

    PrivacyBannerContent(
        modifier = modifier,
        privacyBannerStyle = style,
        isLoading = viewState.isLoading,
        acceptCallback = {
            viewModel.onAcceptAllClicked()
            onAcceptAll()
        },
        customizeCallback = {
            viewModel.onCustomizeClicked()
            onCustomize()
        },
        cornerButtonCallback = {
            viewModel.onCloseClicked()
            onClose()
        },
        linkCallback = {
            viewModel.onPrivacyPolicyLinkClicked()
            onPrivacyPolicy()
        }
    )

    // React to any one-off navigation destination emitted by the ViewModel
    viewState.nextNavDestination?.let { destination ->
        when (destination) {
            is PrivacyBannerViewState.NavDestination.Dismiss -> {
                onDismiss()
            }
            is PrivacyBannerViewState.NavDestination.Home -> {
                onNavigateHome()
            }
            is PrivacyBannerViewState.NavDestination.Route -> {
                onOpenUrl(destination.value, context)
            }
        }
        viewModel.hideLoading()
    }
}
