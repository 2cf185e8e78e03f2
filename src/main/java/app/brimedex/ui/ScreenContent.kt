/*
 * Lays out a screen as a themed column, with a header wired to the back and close callbacks above
 * the caller's content.
 */
package app.brimedex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import menu.state.MenuHeader

@Composable
fun ScreenContent(
    modifier: Modifier = Modifier,
    header: MenuHeader,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The background comes after the caller's modifier, so padding passed in lies outside the
    // painted area.
    Column(modifier = modifier.background(MaterialTheme.colorScheme.background)) {
        BrimeDexScreenHeader(
            header = header,
            onCloseClick = onCloseClick,
            onBackClick = onBackClick
        )
        content()
    }
}
