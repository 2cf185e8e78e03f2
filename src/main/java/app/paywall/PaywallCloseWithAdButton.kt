/*
 * Draws a full-screen overlay with a top fade and a translucent, pill-shaped close button that
 * calls onClick when tapped. The Box stacks the gradient and the button row, and the Row's weights
 * decide how wide the button may grow.
 */
package app.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.paywall2.colorSurfaceRaised
import app.ui.gradient.TopGradient

@Composable
fun PaywallCloseWithAdButton(
    onClick: () -> Unit,
) {
    // Filling the screen lets the Row align to TopCenter of the whole screen and not to its own
    // content size.
    Box(modifier = Modifier.fillMaxSize()) {
        // Fade behind the close button at the top of the screen
        TopGradient(colorSurfaceRaised, Modifier.height(128.dp))
        // statusBarsPadding comes before the 16dp top padding, so the button sits 16dp below the
        // status bar inset, not 16dp from the screen edge.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 16.dp)
                .align(Alignment.TopCenter)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Both elevations are zero, so the translucent white pill stays flat and its shadow
            // never shows through. RoundedCornerShape(50) gives fully rounded ends, and heightIn
            // keeps the height between 36dp and 40dp.
            Button(
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White.copy(alpha = 0.2f),
                    contentColor = Color.White
                ),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                contentPadding = PaddingValues(horizontal = 12.dp), onClick = onClick,
                shape = RoundedCornerShape(50),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f, fill = false)
                    .heightIn(min = 36.dp, max = 40.dp)
            ) {
                Column {
                    // A null contentDescription leaves the icon without a spoken label for
                    // accessibility services.
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
            // This weight pairs with the button's weight(1f, fill = false), so the button gets at
            // most half the row. For example, in a 360dp row the button's share, its 16dp side
            // paddings included, is capped at 180dp.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
