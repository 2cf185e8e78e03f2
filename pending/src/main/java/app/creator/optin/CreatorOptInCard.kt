/*
 * Provides a public entry point that wraps OptInSaleCard in AlightTheme and passes the checked
 * state and both callbacks through unchanged. It also defines a private helper that draws short
 * text in white on an accent-colored circular badge.
 */
package app.creator.optin


import compose.typography.AlightTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import colors.accentColor
@Composable
fun CreatorOptInCard(
    checked: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Wrapping the card here means callers don't have to supply AlightTheme themselves.
    AlightTheme {
        OptInSaleCard(
            checked = checked,
            onClick = onClick,
            onDismiss = onDismiss,
        )
    }
}

// Circular badge with the text centered on it.
@Composable
private fun Bullet(
    text: String,
    modifier: Modifier = Modifier
) {
    // Clip must come before background so the accent fill is circular; swapping the two paints a
    // 24 dp square.
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(accentColor),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.White,
            style = MaterialTheme.typography.body2
        )
    }
}
