/*
 * Draws an arrow image centered vertically against the right edge of its parent's full area and
 * calls onClick when tapped. The outer box fills the parent so that the CenterEnd alignment
 * measures against that whole space.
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

/**
 * Only the inner box receives the caller's modifier, with align and clickable chained after it, so
 * any size set there becomes the tap area.
 */
@Composable
fun paywallRightArrowIcon(
    onClick:()->Unit, modifier:Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp)) = Box(
    modifier = Modifier.fillMaxSize()) {
    // The clickable arrow sits inside a full-size box, placed by the given modifier's alignment.
    Box(contentAlignment = Alignment.Center,
        modifier = modifier.align(Alignment.CenterEnd).clickable { onClick() }) {
        // Padding is applied inside the clickable box, so it enlarges the tap area around the
        // drawable. The null content description leaves the image unlabeled for accessibility
        // services.
        Image(painterResource(R.drawable.paywall_arrow_right_icon), null, Modifier.padding(padding))
    }
}
