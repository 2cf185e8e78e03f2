/*
 * Draws decorative paywall images inside a Box, chosen by paywall type. renderByState picks the
 * visual: Premium gets a cropped image sized to the given width and height, three listed types
 * draw nothing, and any other type gets a top-centered badge. The badge stacks a cropped
 * background under a fitted foreground, sized by whether the window width class is Compact.
 */
@file:JvmName("PaywallVisuals")

package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.ads2.PaywallType

@Composable
fun BoxScope.renderBadge(modifier: Modifier = Modifier, windowSizeClass: WindowSizeClass, height: Dp) {
    val isCompactWidth = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact

    // The badge takes a fraction of the given height, e.g. 100.dp gives 66.dp when Compact and
    // 78.dp otherwise.
    Box(
        modifier
            .height((if (isCompactWidth) 0.66f else 0.78f) * height)
            .fillMaxWidth()
            .align(Alignment.TopCenter),
    ) {
        // The null content description keeps this purely decorative image out of accessibility
        // output; Crop fills the box and cuts any overflow.
        Image(
            painterResource(2131232097),
            null,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        val alignedModifier = Modifier.align(Alignment.Center)
        Image(
            painterResource(2131232096),
            null,
            if (isCompactWidth) {
                alignedModifier
            } else {
                // Outside Compact the foreground is fitted into a fixed 506 by 468 dp area; in
                // Compact it keeps its own size.
                alignedModifier.size(DpSize(506.dp, 468.dp))
            },
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun tintedIcon(size: DpSize) {
    Image(
        painterResource(2131232099),
        null,
        Modifier.size(size),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun showTintedIcon(size: DpSize) {
    tintedIcon(size)
}

@Composable
fun BoxScope.renderByState(
    type: PaywallType,
    windowSizeClass: WindowSizeClass,
    height: Dp,
    width: Dp,
) {
    when (type) {
        PaywallType.Premium -> {
            // Unlike the badge, this image takes the full width and height passed in.
            tintedIcon(DpSize(width, height))
        }
        // These types show no visual.
        PaywallType.Intro,
        PaywallType.Lifetime,
        PaywallType.Upsell,
            -> Unit
        else -> {
            renderBadge(windowSizeClass = windowSizeClass, height = height)
        }
    }
}
