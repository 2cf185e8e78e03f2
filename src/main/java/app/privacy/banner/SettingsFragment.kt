package app.privacy.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.compose.privacy.PrivacySettingsWrapper
import app.startup.AnalyticsReporter
import compose.typography.AlightTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import legal.LegalProvider
import util.StringDecoder

/**
 * The privacy settings: the consent categories and their trackers under the top bar, whose back
 * button leaves them unsaved and whose action saves them. Opened from the banner's customize button
 * and from the intro flow; it hands back whether the changes were saved and where it was opened from.
 */
@AndroidEntryPoint
class SettingsFragment : HiltBaseFragment() {

    @Inject lateinit var presenter: LegalProvider
    @Inject lateinit var viewModel: AnalyticsReporter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AlightTheme {
                    PrivacySettingsWrapper(::requestRefresh, ::runSaveAction) { ConsentContent() }
                }
            }
        }

    override fun createConsentStore(): LegalProvider = presenter

    override fun createDataSource(): AnalyticsReporter = viewModel

    override fun onChangesSaved(didSaveChanges: Boolean) {
        val isFromIntroFlow = requireArguments().getBoolean(StringDecoder.decode(49, ""))
        setFragmentResult(
            StringDecoder.decode(94, ""),
            bundleOf(StringDecoder.decode(47, "") to didSaveChanges, StringDecoder.decode(150, "") to isFromIntroFlow)
        )
    }

    /** Makes the screen with whether it is opened from the intro flow. */
    class Factory {
        fun newInstance(isFromIntroFlow: Boolean): SettingsFragment =
            SettingsFragment().apply { arguments = bundleOf(StringDecoder.decode(49, "") to isFromIntroFlow) }
    }

    companion object {
        @JvmField val FACTORY = Factory()
    }
}
