/*
 * Draws a tappable content card: a Surface holds a Box that layers a corner icon over a clipped
 * black Column. The Column stacks the thumbnail, which takes whatever height is left, above a text
 * block. The thumbnail is loaded through the caller's Coil ImageLoader.
 */
package premade.ui


import app.paywall2.colorShadow
import app.paywall2.colorWhite
import compose.typography.ThemeAccess
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.LinkCard
import app.ui.button.coloredShadow
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi

/**
 * Used as the Surface corner radius, the inner clip radius and the third argument to
 * coloredShadow, so changing it moves all three together.
 */
private val cardPadding = 12.dp

/**
 * Card for a premade content item: the thumbnail on top, then the item's first tag and its
 * title, with a small icon drawn over the card. [onClick] runs when the card is tapped.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PremadeContentItemCard(
    modifier: Modifier,
    item: LinkCard,
    imageLoader: ImageLoader,
    onClick: () -> Unit = {},
) {
    // remember(onClick) reuses one wrapper lambda across recompositions until onClick changes.
    // Elevation is 0, so any shadow comes from coloredShadow alone.
    Surface(
        onClick = remember(onClick) { { onClick() } },
        modifier = modifier.coloredShadow(colorShadow, 0.dp, cardPadding),
        shape = RoundedCornerShape(cardPadding),
        elevation = 0.dp,
    ) {
        Box {
            // Clipping with the same radius as the Surface keeps the black background and the
            // cropped thumbnail inside the rounded corners.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(cardPadding))
                    .background(Color.Black),
            ) {
                // weight(1f) gives the image the height the text block leaves, so the card's total
                // height comes from the caller's modifier. The same drawable serves as placeholder
                // and error, so loading and failure look alike.
                Image(
                    painter = rememberAsyncImagePainter(
                        item.thumbnailUri,
                        imageLoader,
                        placeholder = painterResource(2131232209),
                        error = painterResource(2131232209),
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentScale = ContentScale.Crop,
                )
                Column(modifier = Modifier.padding(12.dp)) {
                    // Only the first type and first tag are passed. With no tags the set is empty,
                    // and with no types null is passed.
                    renderTags(item.types.firstOrNull(), setOfNotNull(item.tags.firstOrNull()))
                    Spacer(Modifier.height(4.dp))
                    // The fixed 34.dp height, two lines with ellipsis and no font padding keep
                    // this block the same height for short and long titles.
                    Text(
                        text = item.text,
                        modifier = Modifier.height(34.dp),
                        color = colorWhite,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = ThemeAccess.typography.headlineSmalish.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )
                }
            }
            // Declared after the Column, so it draws on top, inset 8.dp from the top-right corner.
            Image(
                painter = painterResource(2131231923),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .size(20.dp),
            )
        }
    }
}
