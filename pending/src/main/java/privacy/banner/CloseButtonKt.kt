package privacy.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import h.pdH
import legal.CardComponents
import N.Mk_2
import compose.ui.Modifier

@Composable
internal fun CloseButton(onClick: () -> Unit, color: Color, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = Mk_2.qu(CardComponents.mediaList),
            contentDescription = "",
            modifier = Modifier.pdH(),
            tint = color
        )
    }
}
