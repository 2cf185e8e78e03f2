package events

import androidx.compose.runtime.Composable
import app.viewmodel.CollectEvents
import com.prinovo.maineditor.pririno.ui.PririNoEvent
import com.prinovo.maineditor.pririno.ui.PririNoViewModel

/** Calls [onEvent] with each of the preset screen's one-off events. */
@Composable
fun CollectPresetPreviewEvents(viewModel: PririNoViewModel, onEvent: (PririNoEvent) -> Unit) = CollectEvents(viewModel, onEvent)
