/*
 * Shows a privacy banner as a Compose screen and sends the user's choice to the parent through the
 * fragment result API. onCreateView hosts BannerContent inside BannerTheme, and createUiState
 * supplies the banner's text, button and colour styles, nearly all tinted colorTeal2 on a black
 * background. Both click handlers end in one setFragmentResult call whose bundle carries the
 * bannerAccepted flag. The two injected objects reach the base class through getNavigator and
 * getSettingsSource.
 */
package app.privacy.banner



import compose.typography.ThemeAccess
import app.paywall2.colorTeal2
import app.startup.AnalyticsReporter
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import privacy.banner2.PrivacyBannerStyle
import app.ui.button.ButtonDefaults
import app.ui.button.Category
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import legal.LegalProvider
import app.style.TypographyStyles
import compose.typography.AlightTheme as BannerTheme
import util.StringDecoder

@AndroidEntryPoint
class PrivacyBannerFragment : HiltBannerFragment() {

    @Inject lateinit var presenter: AnalyticsReporter
    @Inject lateinit var viewModel: LegalProvider

    /**
     * Value sent in the result bundle; it starts false, only onRejectClicked sets it to true, and
     * nothing resets it.
     */
    private var bannerAccepted = false

    companion object {}

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View = androidx.compose.ui.platform.ComposeView(requireContext()).apply {
        setContent {
            BannerTheme {
                BannerContent()
            }
        }
    }

    /**
     * Only the link and customize-button text pass through applyTextStyle, so those two are the
     * only underlined styles; the close icon uses colorTeal2 at half opacity.
     */
    @Composable
    override fun createUiState(): PrivacyBannerStyle {
        val styles = TypographyStyles.styles
        return PrivacyBannerStyle(
            // drawable resource id
            headerImageId = 2131232213,
            titleTextStyle = styles.bodyMedium.copy(
                color = colorTeal2
            ),
            bodyTextStyle = styles.titleSmall.copy(
                color = colorTeal2
            ),
            linkTextStyle = styles.headlineMediumish.copy(
                color = colorTeal2
            ).applyTextStyle(),
            acceptAllButtonTextStyle = ButtonDefaults.textStyle(Category.Primary)
                .copy(color = colorTeal2, textAlign = TextAlign.Center),
            customizeButtonTextStyle = ThemeAccess.typography.titleSmall.copy(
                color = colorTeal2,
                textAlign = TextAlign.Center
            ).applyTextStyle(),
            acceptAllButtonStyle = ButtonDefaults.buttonStyle(Category.Primary),
            customizeButtonStyle = ButtonDefaults.buttonStyle(Category.Secondary),
            closeIconTint = colorTeal2.copy(alpha = 0.5f),
            backgroundColor = Color.Black,
            headerImagePadding = PaddingValues(start = 20.dp, top = 10.dp, end = 20.dp)
        )
    }

    /**
     * Copies the style with an underline added, keeping its colour and alignment.
     */
    private fun androidx.compose.ui.text.TextStyle.applyTextStyle() = copy(textDecoration = TextDecoration.Underline)

    override fun onAcceptClicked() {
        // Sends bannerAccepted under keys produced by StringDecoder, so the parent must listen on
        // the same request key. When accept is clicked first, the flag is still false.
        setFragmentResult(StringDecoder.decode("", 129), bundleOf(StringDecoder.decode("", 1071) to bannerAccepted))
    }

    override fun onRejectClicked() {
        // The flag is set before delegating, so the bundle built by onAcceptClicked carries true.
        bannerAccepted = true
        onAcceptClicked()
    }

    /**
     * Both getters return lateinit fields, which throw if read before Hilt has injected them.
     */
    override fun getNavigator() = viewModel

    override fun getSettingsSource() = presenter
}
