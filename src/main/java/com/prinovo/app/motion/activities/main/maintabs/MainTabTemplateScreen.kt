/*
 * The templates tab screen. It observes the view model's state and, through a disposable effect,
 * its one-off action events. An `ImportFinished` event with failures raises `onShowAlert`. One
 * carrying a project id reads that project's file, unserializes the scene and opens it in the
 * editor through `MainActivity`. Nothing is drawn until the state is `TemplateListLoaded`. It then
 * shows the optional import button, the templates from `fragment.projects` in the selected order,
 * and the optional premade entry with its cards.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.button.sortedFor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import app.paywall2.colorTextPrimary
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import app.button.SortOption
import com.prinovo.app.motion.R
import app.media.countMediaElements
import app.util2.projectFileByName
import com.prinovo.app.motion.activities.main.MainActivity
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.template.importpreview.ui.ImportPreviewState

/**
 * The templates tab: the import button (where importing is on), the saved templates in the chosen
 * order (title first, or newest first), and the premade content cards. A zip import with failures
 * is reported through [onShowAlert].
 */
@Composable
fun MainTabTemplateScreen(
    fragment: MainTabTemplateFragment,
    onImportTemplate: () -> Unit,
    onShowAlert: (String, String) -> Unit
) {
    val viewModel = fragment.viewModel
    val state by viewModel.state.observeAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model and lifecycle owner, so a change to either registers a new observer.
    // `onDispose` removes the old one, so events are not handled twice.
    DisposableEffect(viewModel, lifecycleOwner) {
        val observer = Observer<TemplateListEvent> { event ->
            val failed = (event as? TemplateListEvent.ImportFinished)?.importTemplateSuccessAndFailCount?.second ?: 0
            // The failure count is the second value of the pair. Events that are not
            // `ImportFinished`, or that have no pair, count as 0. For example, (3, 1) raises the
            // alert and (3, 0) does not.
            if (failed > 0) {
                onShowAlert(fragment.getString(R.string.import_failed_title), fragment.getString(R.string.import_template_error_msg))
            }
            // A single imported template opens in the template import preview (as SceneImportResultHandler does).
            (event as? TemplateListEvent.ImportFinished)?.projectId?.let { id ->
                val scene = unserializeScene(fragment.requireContext().projectFileByName(id).readText())
                (fragment.hostActivity as? MainActivity)?.openSceneEditor(scene.countMediaElements(), util.StringDecoder.decode("", 216), id, scene.type, true, ImportPreviewState.IdleState)
            }
        }
        // Tied to `lifecycleOwner`, so LiveData delivers events only while that owner is at least
        // started.
        viewModel.actions.observe(lifecycleOwner, observer)
        onDispose { viewModel.actions.removeObserver(observer) }
    }
    // The event observer is registered above this return, so import results are still handled
    // while nothing is drawn.
    val loaded = state as? TemplateListState.TemplateListLoaded ?: return
    // The templates come from the fragment's project list, not from the state. Only the sort
    // choice comes from the loaded state.
    val templates = fragment.projects.filter { it.isTemplate }.sortedFor(loaded.getSelectedSortOption())
    // With premade content off, both the premade entry and its cards are left out.
    val cards = if (loaded.isPremadeContentEnabled()) loaded.getPremadeContentItems() else emptyList()
    Column(Modifier.fillMaxSize()) {
        if (loaded.isXmlImportEnabled()) {
            Button(onClick = onImportTemplate, modifier = Modifier.padding(16.dp)) {
                Text(fragment.getString(R.string.import_media_title))
            }
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            // The "template:" and "card:" prefixes keep keys unique even when a template and a
            // card share an id. LazyColumn requires unique keys.
            items(templates, key = { "template:" + it.id }) { template ->
                Text(template.title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = colorTextPrimary)
            }
            // The premade content entry opens the premade content sheet (the pending form of this list gives it an action)
            if (loaded.isPremadeContentEnabled()) item(key = "premade") {
                // The tap does nothing when the host activity is not a `MainActivity`.
                Text(fragment.getString(R.string.premade_content_composables_string), Modifier.clickable { (fragment.hostActivity as? MainActivity)?.showPremadeContent() }.padding(16.dp), color = colorTextPrimary)
            }
            items(cards, key = { "card:" + it.id }) { card ->
                Text(card.text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = colorTextPrimary)
            }
        }
    }
}
