/*
 * An abstract fragment shows a privacy banner in Compose: onCreateView returns a ComposeView whose
 * content reads the view model and a style, then passes both, with the click callbacks, to
 * PrivacyBannerScreen. Subclasses supply the navigator, the settings source and the accept and
 * reject handlers, while the other callbacks default to doing nothing.
 */
package privacy.banner2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import legal.LegalProvider
import privacy.ui.internal.openUrl
import app.startup.AnalyticsReporter

abstract class ComposeBannerFragment : Fragment() {

    protected abstract fun getNavigator(): LegalProvider

    protected abstract fun getSettingsSource(): AnalyticsReporter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent { BannerContent() }
        }
    }

    /**
     * The lazy delegate builds the view model on its first read, during composition, so both
     * abstract getters run once per fragment instance and later recompositions reuse the same
     * object.
     */
    protected open val bannerViewModel: PrivacyBannerViewModel by lazy { PrivacyBannerViewModel(getNavigator(), getSettingsSource()) }

    @Composable
    protected open fun createUiState(): PrivacyBannerStyle {
        return PrivacyBannerStyle()
    }

    @Composable
    protected fun BannerContent(modifier: Modifier = Modifier) {
        val currentViewModel = bannerViewModel
        val currentUiState = createUiState()
        PrivacyBannerScreen(
            currentViewModel,
            currentUiState,
            modifier,
            ::onRejectClicked,
            ::onAcceptClicked,
            // The screen also hands over a Context, which is not needed to open the link.
            { url, _ -> openUrl(url) },
            ::onCloseClicked,
            ::onSettingsClicked,
            ::onPrivacyPolicyClicked,
            ::onBannerHidden
        )
    }

    /**
     * Delegates to the top-level openUrl with the fragment's context, and requireContext throws if
     * the fragment is not attached.
     */
    protected open fun openUrl(urlString: String) {
        openUrl(urlString, this.requireContext())
    }

    protected abstract fun onAcceptClicked()

    protected abstract fun onRejectClicked()
    protected open fun onSettingsClicked() {}
    protected open fun onPrivacyPolicyClicked() {}

    protected open fun onCloseClicked() {}
    protected open fun onBannerHidden() {}
}
