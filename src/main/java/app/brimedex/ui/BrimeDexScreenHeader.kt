/*
 * Draws a one-row screen header from a MenuHeader: an optional back button, a bold centered title
 * and a close button, in that order. The row spans the full width and the title takes every bit of
 * width the buttons leave, so the buttons sit at the two edges. Clicks go straight to the caller's
 * callbacks, with no state kept here.
 */
package app.brimedex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import menu.state.MenuHeader

@Composable
fun BrimeDexScreenHeader(
    modifier: Modifier = Modifier,
    header: MenuHeader,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
   Row(
       modifier = modifier
           .fillMaxWidth()
           .padding(8.dp),
       horizontalArrangement = Arrangement.SpaceBetween
   ) {
       // When the back button is hidden, the title's space reaches the left edge, so its centered
       // text sits off the row's middle by half the close button's width.
       if (header.shouldShowBackButton) {
            SimpleButton(icon = Icons.Default.ArrowBack, onClick = onBackClick)
       }

       // weight(1f) makes the title fill all remaining width, so SpaceBetween leaves no gap to
       // spread, and textAlign centers the text inside that space.
       Text(
           text = header.title,
           style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
           modifier = Modifier
               .weight(1f)
               .align(Alignment.CenterVertically),
           color = Color.Black,
           textAlign = TextAlign.Center,
       )

       SimpleButton(icon = Icons.Default.Close, onClick = onCloseClick)
   }
}

/**
 * Declared on RowScope so it can call align to center itself vertically in the header row, and it
 * can only be used inside a Row.
 */
@Composable
private fun RowScope.SimpleButton(
    icon: ImageVector,
    onClick: () -> Unit
){
    // The transparent container and black content color leave only the icon visible, and the 4.dp
    // padding keeps the button close to the icon's size.
    Button(
        onClick = onClick,
        modifier = Modifier.align(Alignment.CenterVertically),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Black,
        ),
        contentPadding = PaddingValues(4.dp),
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
        )
    }
}
