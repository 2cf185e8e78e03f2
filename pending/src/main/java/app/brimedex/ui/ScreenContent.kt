package app.brimedex.ui

import app.canvas.Background
import app.graphics.AppTheme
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
    Column(modifier = app.canvas.Background(AppTheme.backgroundColor)) {
        BrimeDexScreenHeader(
            menuHeader = menuHeader,
            onCloseClick = onCloseClick,
            onBackClick = onBackClick
        )
        content()
    }
}
