package app.brimedex.ui

import app.canvas.Background
import app.graphics.AppTheme
import compose.foundation.layout.Column
import compose.runtime.Composable
import compose.ui.Modifier
import menu.state.MenuHeader

@Composable
fun ScreenContent(
    modifier: Modifier = Modifier,
    menuHeader: MenuHeader,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(modifier = app.canvas.Background(AppTheme.backgroundColor)) {
        BrimeDexScreenHeader(
            menuHeader = menuHeader,
            onCloseClick = onCloseClick,
            onBackClick = onBackClick
        )
        content()
    }
}
