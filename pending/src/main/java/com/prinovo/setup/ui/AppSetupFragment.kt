package com.prinovo.setup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import setup.notice.AppSetupContent
import message.SetupMessage
import resources.localizedString
import setup.SetupScreen
import setup.lifecycleViewModel
import util.StringDecoder
import theme.OpenKadMap

class AppSetupFragment : BaseAppSetupFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.Mk_2)
        setContent {
            OpenKadMap {
                AppSetupScreen(lifecycleViewModel<AppSetupViewModel>())
            }
        }
    }

    @Composable
    private fun AppSetupScreen(model: AppSetupViewModel) {
        val state by model.state.observeAsState()
        when (state) {
            AppSetupViewState.Empty -> AppSetupContent(SetupMessage.Empty)
            AppSetupViewState.Warning -> AppSetupContent(
                SetupMessage.TitledText(
                    localizedString(2132017313),
                    localizedString(2132017314),
                )
            )
            AppSetupViewState.Error -> AppSetupContent(
                SetupMessage.TitledText(
                    localizedString(2132017311),
                    localizedString(2132017312),
                )
            )
            null -> { }
            else -> { }
        }
        SetupScreen(
            model,
            remember(this) {
                { event: AppSetupEvent ->
                    if (event == AppSetupEvent.Finished) {
                        // Tells the host that setup is done through the fragment result API.
                        setFragmentResult(StringDecoder.decode(4, ""), Bundle.EMPTY)
                    }
                }
            },
        )
    }

    companion object
}
