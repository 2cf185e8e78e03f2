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
    menuHeader: MenuHeader,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(modifier = Modifier.background(ThemeAccess.colors.baseBackground)) {
        BrimeDexScreenHeader(
            menuHeader = menuHeader,
            onCloseClick = onCloseClick,
            onBackClick = onBackClick
        )
        content()
    }
}
