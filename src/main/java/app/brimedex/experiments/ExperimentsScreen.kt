/*
 * Shows the experiments screen and wires user input to ExperimentsViewModel, while a coroutine
 * handles the view model's one-off events. State flows from uiState into ExperimentsScreenContent.
 * Tapping an experiment stores it in a local dialog state, which shows SetSegmentDialog until it
 * is dismissed or confirmed. Confirming with a segment calls updateSegment before the dialog
 * closes.
 */
package app.brimedex.experiments

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.experiments.ExperimentsService
import com.dormevan.brimedex.ui.items.exit.ExitActivity

@Composable
fun ExperimentsScreen(
    experimentsService: ExperimentsService
) {
    val viewModel = viewModel<ExperimentsViewModel>(
        factory = ExperimentsViewModel.createFor(experimentsService)
    )

    val context = LocalContext.current
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, this collection starts once when the screen enters composition and is
    // cancelled when it leaves, so recomposition never adds a second collector.
    LaunchedEffect(Unit) {
        handleViewModelEvents(viewModel, context)
    }

    val screenState = state.currentState
    // Plain remember keeps the open dialog across recompositions, but not across configuration
    // changes.
    val dialogState = remember { mutableStateOf<ExperimentDialogState>(ExperimentDialogState.Dismissed) }
    ExperimentsScreenContent(
        state = screenState,
        onShowAllSegmentsChange = { viewModel.setShowAllExperiments(it) },
        onSearchTextChange = { viewModel.setSearchQuery(it) },
        onExperimentStateChange = { dialogState.value = ExperimentDialogState.Loaded(it) },
        onResetClick = { viewModel.forceSegments() }
    )
    // Returns early when no dialog is loaded, so nothing below renders.
    val dialog = (dialogState.value as? ExperimentDialogState.Loaded) ?: return

    // An experiment with no segments has nothing to pick, so the state is reset to Dismissed
    // during composition rather than showing an empty dialog.
    if (dialog.experiment.allSegments.isNotEmpty()) {
        SetSegmentDialog(
            state = dialog,
            onDismiss = { dialogState.value = ExperimentDialogState.Dismissed },
            onConfirm = { selectedSegment ->
                selectedSegment?.let { segment ->
                    viewModel.updateSegment(dialog.experiment.name, segment)
                }
                dialogState.value = ExperimentDialogState.Dismissed
            }
        )
    } else dialogState.value = ExperimentDialogState.Dismissed
}

private val State<ExperimentsScreenState>.currentState: ExperimentsScreenState
    get() = value

private suspend fun handleViewModelEvents(
    viewModel: ExperimentsViewModel,
    context: Context
) {
    // Idle shows a short toast and then starts ExitActivity. Error shows the event's own message.
    viewModel.actions.collect { action ->
        when (action) {
            is ExperimentsViewModelEvent.Idle -> {
                Toast.makeText(context, util.StringDecoder.h(129, ""), Toast.LENGTH_SHORT).show()
                ExitActivity.start(context)
            }
            is ExperimentsViewModelEvent.Error -> Toast.makeText(context, action.error, Toast.LENGTH_SHORT).show()
        }
    }
}
