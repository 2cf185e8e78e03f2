package app.brimedex.ui

import compose.typography.ThemeAccess
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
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
    Column(modifier = Modifier.background(ThemeAccess.colors.baseBackground)) {
        BrimeDexScreenHeader(
            header = header,
            onCloseClick = onCloseClick,
            onBackClick = onBackClick
        )
        content()
    }
}
