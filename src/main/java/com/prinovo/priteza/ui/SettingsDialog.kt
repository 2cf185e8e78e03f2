/*
 * Shows a full-screen black column of centered white text: an optional message, an optional
 * underlined link, then an OK button. Clicks go straight to the caller's callbacks. The composable
 * holds no state, so whether it stays on screen after accepting is up to the caller.
 */
package com.prinovo.priteza.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.prinovo.app.motion.R

/**
 * The notice of the privacy policy and terms: its [message], the link to read more ([linkText], which
 * is also the address it opens) and the button that accepts them.
 */
@Composable
fun SettingsDialog(
    message: String?,
    linkText: String?,
    onLinkClicked: (Context, String) -> Unit,
    onAcceptButtonClicked: () -> Unit,
) {
    // The context is read during composition so the link's click lambda can pass it to
    // onLinkClicked, which takes a Context.
    val context = LocalContext.current
    // Padding comes after background, so black also fills the 24dp margin. spacedBy with
    // CenterVertically puts 16dp between children and centers the group vertically.
    Column(
        Modifier.fillMaxSize().background(Color.Black).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null message emits no Text, so no empty gap is left in the spacing.
        message?.let { Text(it, color = Color.White) }
        // The displayed link text is the same string handed to onLinkClicked.
        linkText?.let { link ->
            Text(link, color = Color.White, textDecoration = TextDecoration.Underline,
                modifier = Modifier.clickable { onLinkClicked(context, link) })
        }
        // The accept button's label comes from the string resource R.string.ok.
        Button(onClick = onAcceptButtonClicked) { Text(stringResource(R.string.ok)) }
    }
}
