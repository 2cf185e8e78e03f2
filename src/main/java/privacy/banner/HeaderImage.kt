/*
 * Draws a decorative picture from a drawable resource, clipped to the given shape.
 */
package privacy.banner

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource

/** The banner's header picture, from drawable [imageId], clipped to [shape]. */
@Composable
internal fun HeaderImage(imageId: Int, shape: Shape, modifier: Modifier = Modifier) {
    // With a null contentDescription, accessibility services skip the image, and the caller's
    // modifier is applied before the clip.
    Image(
        painter = painterResource(imageId),
        contentDescription = null,
        modifier = modifier.clip(shape)
    )
}
