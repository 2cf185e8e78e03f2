/*
 * Hosts a Compose screen inside a fragment that shows a notice chosen from the view model's state
 * and reports completion to its host. onCreateView builds a themed ComposeView, and AppSetupScreen
 * observes the model's LiveData state, maps Empty, Warning and Error to AppSetupContent, and
 * collects model events to post a fragment result.
 */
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
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.setFragmentResult
import app.viewmodel.CollectEvents
import app.viewmodel.lifecycleViewModel
import compose.typography.AlightTheme
import setup.notice.AppSetupContent
import setup.notice.Notice
import util.StringDecoder

class AppSetupFragment : ExportSettings() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed even if the fragment itself remains.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AlightTheme {
                AppSetupScreen(lifecycleViewModel<AppSetupViewModel>())
            }
        }
    }

    @Composable
    private fun AppSetupScreen(model: AppSetupViewModel) {
        // The observed state is null until the LiveData holds a value, so the first frames may
        // render nothing.
        val state by model.state.observeAsState()
        when (state) {
            AppSetupViewState.Empty -> AppSetupContent(Notice.Empty)
            // Warning and Error each show a title and body taken from string resources.
            AppSetupViewState.Warning -> AppSetupContent(
                Notice.TitledText(
                    stringResource(2132017313),
                    stringResource(2132017314),
                )
            )
            AppSetupViewState.Error -> AppSetupContent(
                Notice.TitledText(
                    stringResource(2132017311),
                    stringResource(2132017312),
                )
            )
            // Null and any unlisted state render no notice.
            null -> { }
            else -> { }
        }
        CollectEvents(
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
