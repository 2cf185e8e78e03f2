/*
 * Shows the presets as a scrolling list above the discover button, with a snackbar host over both.
 * When the loaded state carries an import link, the screen tells the view model to dismiss the
 * premade content and then passes the link to onImportPremadeContent. Taps on rows and on the
 * button only call the view model. What they lead to comes back through a new state.
 */
package com.prinovo.maineditor.pririno.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.pririno.ui.DiscoverButton
import uihost.UiHostState

/**
 * The preset screen: the presets, each under its title (a tap picks it), and the discover button,
 * which opens the premade presets; a premade link picked there is handed to [onImportPremadeContent].
 */
@Composable
fun PririNoScreen(
    vm: PririNoViewModel,
    state: PririNoState.Loaded,
    uiHostState: UiHostState,
    onImportPremadeContent: (Uri) -> Unit,
) {
    state.importUri?.let { uri ->
        LaunchedEffect(uri) {
            vm.dismissPremadeContent()
            onImportPremadeContent(uri)
        }
    }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            // weight(1f) gives the list the height the button leaves, so the button stays at the
            // bottom however many presets there are.
            LazyColumn(Modifier.weight(1f)) {
                items(state.presets) { preset ->
                    Text(
                        text = preset.element.label,
                        color = Color.White,
                        modifier = Modifier.fillMaxWidth().clickable { vm.onPresetSelected(preset) }.padding(16.dp),
                    )
                }
            }
            DiscoverButton(onClick = vm::showPremadeContent)
        }
        // Placed after the column in the Box, so snackbars are drawn over the list, at the bottom
        // centre.
        SnackbarHost(uiHostState.snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
