/*
 * Draws a close drawable at the top-start corner of a full-size overlay and calls onClick when it
 * is tapped.
 */
package app.paywall

import com.prinovo.app.motion.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun PaywallCloseIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp),
) {
    // The outer box fills its parent so that align can pin the inner box to the top-start corner.
    Box(Modifier.fillMaxSize()) {
        Box(
            modifier = modifier.align(Alignment.TopStart).clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // The padding parameter wraps the image inside the clickable box, so it enlarges the
            // tap target around the icon.
            Image(
                painterResource(R.drawable.close),
                contentDescription = null,
                modifier = Modifier.padding(padding)
            )
        }
    }
}
