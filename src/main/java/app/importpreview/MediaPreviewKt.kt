/*
 * Draws a square, clickable media tile for a template preview. TemplateMediaItem picks the image
 * source from the URI scheme and stacks layers in order: the image, a tiled placeholder while
 * loading, a dimmed replace icon when selected, and corner badges for the media icon and duration.
 * One remembered isLoading flag is shared across these layers. The bitmap branch clears it during
 * composition, and the async painter clears it from onSuccess.
 */
package app.importpreview


import app.paywall2.colorCobalt
import app.paywall2.colorMint
import app.paywall2.colorOverlay
import app.paywall2.colorWhite
import compose.typography.ThemeAccess
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.media.resolveFileUri
import app.media.PreviewMedia
import assets.BitmapStore
import strings.KeyedDecoder
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.VideoFrameDecoder
import com.prinovo.app.motion.scene.formatTimeMillis
import util.StringDecoder
import drawables.tiledPatternDrawable
import app.ui.button.StyledText
/**
 * This is used as a corner radius, not as padding: the unselected clip and the background and
 * placeholder shapes.
 */
private val largePadding = 12.dp

/**
 * This is the corner radius for a selected tile's clip and border, so selecting a tile changes its
 * corners from 12dp to 9dp.
 */
private val mediumPadding = 9.dp

/**
 * This is the corner radius of the two badge boxes.
 */
private val smallPadding = 4.dp

@Composable
fun TemplateMediaItem(
    media: PreviewMedia,
    size: Dp,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // remember has no key and the code only sets the flag to false, so once it is cleared it stays
    // cleared for this composition slot.
    var isLoading by remember { mutableStateOf(true) }
    // clip comes before background and clickable, so the fill, all children and the touch ripple
    // are cut to the 9dp or 12dp shape.
    Box(
        modifier
            .size(size)
            .clip(RoundedCornerShape(if (selected) mediumPadding else largePadding))
            .background(colorCobalt, RoundedCornerShape(largePadding))
            .then(
                if (selected) {
                    // The border is drawn inside the tile bounds with the same shape as the
                    // selected clip.
                    Modifier.border(5.dp, colorMint, RoundedCornerShape(mediumPadding))
                } else {
                    Modifier
                }
            )
            .clickable { onClick() }
    ) {
        val context = LocalContext.current
        // Loader that can also decode video frames for thumbnails
        val imageLoader = ImageLoader.Builder(context)
            .components(ComponentRegistry.Builder().add(VideoFrameDecoder.Factory()).build())
            .build()
        // URIs whose scheme matches this decoded constant are read from BitmapStore rather than
        // through Coil.
        if (media.uri.scheme == StringDecoder.decode("", 693)) {
            // Bitmap is already available locally, no async loading needed
            val bitmap = BitmapStore.get(media.uri)
            // If the store returns null, no image is drawn and isLoading stays true, so the tiled
            // placeholder marks the media as missing.
            if (bitmap != null) {
                isLoading = false
                Image(bitmap.asImageBitmap(), null, Modifier.align(Alignment.Center).fillMaxSize())
            }
        } else {
            var uri = media.uri
            // URIs with this second scheme are rewritten by resolveFileUri before loading. Other
            // URIs go to Coil unchanged.
            if (uri.scheme == StringDecoder.decode("", -44)) {
                uri = LocalContext.current.resolveFileUri(uri)
            }
            // Only onSuccess clears the flag, so during loading and after a failure the
            // placeholder keeps covering the tile.
            val painter = rememberAsyncImagePainter(
                model = uri,
                imageLoader = imageLoader,
                onSuccess = { isLoading = false }
            )
            Image(painter, null, Modifier.align(Alignment.Center).fillMaxSize())
        }
        // The placeholder is composed after the image, so it draws on top of it.
        if (isLoading) {
            ItemLoadingOrMissing(Modifier.align(Alignment.Center))
        }
        if (selected) {
            // The icon is placed above the image and placeholder, so the dimmed overlay covers
            // both.
            TemplateMediaItemReplaceIcon()
        }
        // The badges are the last child, so they stay visible over the selection overlay.
        TemplateMediaItemDetails(media)
    }
}

@Composable
private fun ItemLoadingOrMissing(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val pattern = tiledPatternDrawable(context).bitmap.asImageBitmap()
    // Placeholder background repeating the pattern bitmap in both directions
    val brush = remember(pattern) {
        ShaderBrush(ImageShader(pattern, TileMode.Repeated, TileMode.Repeated))
    }
    Box(modifier.fillMaxSize().background(brush, RoundedCornerShape(largePadding)))
}

@Composable
private fun TemplateMediaItemReplaceIcon() {
    Box(
        Modifier
            .fillMaxSize()
            .background(colorCobalt.copy(alpha = 0.75f), RoundedCornerShape(largePadding))
    ) {
        Image(painterResource(2131231855), null, Modifier.align(Alignment.Center))
    }
}

@Composable
private fun TemplateMediaItemDetails(media: PreviewMedia) {
    // The 5dp inset matches the selection border width, so the badges sit inside it.
    Box(Modifier.fillMaxSize().padding(5.dp)) {
        Box(
            Modifier
                .clip(RoundedCornerShape(smallPadding))
                .background(colorOverlay)
                .padding(2.dp)
                .align(Alignment.TopStart)
        ) {
            Image(
                painterResource(media.icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorWhite)
            )
        }
        Box(
            Modifier
                .clip(RoundedCornerShape(smallPadding))
                .background(colorOverlay)
                .padding(horizontal = 4.dp)
                .align(Alignment.BottomEnd)
        ) {
            StyledText(
                formatTimeMillis(media.duration.toInt(), KeyedDecoder.decode(-95, ""), false),
                ThemeAccess.typography.titleSmall,
                color = colorWhite
            )
        }
    }
}
