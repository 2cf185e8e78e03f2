package app.privacy.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.startup.AnalyticsReporter
import consent.CategoryState
import legal.LegalProvider
import util.StringDecoder

/**
 * Base fragment that hosts the privacy settings screen in a [ComposeView].
 *
 * Subclasses supply the view model's dependencies and react to saved changes;
 * the other screen callbacks do nothing by default.
 *
 * @param showAcceptAllButton Whether the accept-all button is shown.
 * @param showDeclineAllButton Whether the decline-all button is shown.
 * @param showPrivacyCopy Whether the privacy copy is shown.
 */
abstract class BasePrivacySettingsFragment(
    private val showAcceptAllButton: Boolean = true,
    private val showDeclineAllButton: Boolean = true,
    private val showPrivacyCopy: Boolean = true
) : Fragment() {

    private val settingsViewModel: PrivacySettingsViewModel by lazy {
        PrivacySettingsViewModel(
            legal = createConsentStore(),
            pico = createDataSource(),
        )
    }

    /** Provides the store passed to the view model. */
    protected abstract fun createConsentStore(): LegalProvider

    /** Provides the data source passed to the view model. */
    protected abstract fun createDataSource(): AnalyticsReporter

    /** Called by the screen with whether changes were saved. */
    protected abstract fun onChangesSaved(didSaveChanges: Boolean)

    /** Screen callback for a category; does nothing by default. */
    protected open fun setCategoryAllowed(category: CategoryState, allowed: Boolean) {}

    /** Screen callback; does nothing by default. */
    protected open fun onFirstAction() {}

    /** Screen callback; does nothing by default. */
    protected open fun onSecondAction() {}

    /** Screen callback; does nothing by default. */
    protected open fun onDismissed() {}

    /** Screen callback for a link; does nothing by default. */
    protected open fun onPolicyLinkClicked(url: String) {}

    /** Screen callback for a tracker; does nothing by default. */
    protected open fun onTrackerToggled(tracker: PrivacyDataItem, allowed: Boolean) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val component = ComposeView(requireContext())
        component.setContent {
            ConsentContent()
        }
        return component
    }

    protected open fun getViewModel(): PrivacySettingsViewModel = settingsViewModel

    /** Starts an activity with [url] as its data. */
    protected open fun openUrl(url: String) {
        startActivity(Intent(StringDecoder.decode(7, ""), Uri.parse(url)))
    }

    protected open fun runSaveAction() {
        getViewModel().onSaveClicked()
    }

    @Composable
    protected fun ConsentContent(modifier: Modifier = Modifier) {
        val ui = rememberDefaultState()
        PrivacySettingsScreen(
            getViewModel(),
            ui,
            modifier,
            showAcceptAllButton,
            showDeclineAllButton,
            showPrivacyCopy,
            ::onChangesSaved,
            { url, _ ->
                openUrl(url)
            },
            ::setCategoryAllowed,
            ::onTrackerToggled,
            ::onFirstAction,
            ::onSecondAction,
            ::onDismissed,
            ::onPolicyLinkClicked
        )
    }

    protected open fun requestRefresh() {
        getViewModel().onBackClicked()
    }

    @Composable
    protected open fun rememberDefaultState(): PrivacyDialogStyle = PrivacyDialogStyle()
}
