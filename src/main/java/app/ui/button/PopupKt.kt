/*
 * Renders a modal popup in Compose: a full-screen overlay holds a white rounded card whose single
 * column stacks an optional dismiss icon, then content elements, then action buttons, in that
 * fixed order. Popup only arranges these parts and forwards its callbacks. PopupElements turns
 * each PopupElement into a text, image or caption, calling loadImage to resolve icon ids to a Uri,
 * and PopupButtons turns each LocalizedText into a full-width button. Nothing is stored here;
 * every value comes from the parameters on each recomposition.
 */
package app.ui.button


import compose.typography.ThemeAccess
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import app.paywall2.colorOnSurface
import app.paywall2.colorOverlay
import app.paywall2.colorWhite
import errors.Result2
import app.popup.text.LocalizedText
import app.popup.text.PopupElement
import functional.Either
/**
 * isVisible decides only whether the dismiss icon is shown; the overlay, card, elements and
 * buttons are drawn either way. A button click passes that button's id string to onButtonClick,
 * and the dismiss icon calls onDismiss.
 */
@Composable
public fun Popup(
    isVisible: Boolean,
    elements: List<PopupElement>,
    buttons: List<LocalizedText>,
    onButtonClick: Function1<String, Unit>,
    onDismiss: Function0<Unit>,
    loadImage: Function1<Int, Either<Result2, Uri>>
) {
    // Full-screen scrim behind the popup card
    Surface(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        color = colorOverlay
    ) {
        // The 32dp padding keeps the card inset from each screen edge, and wrapContentHeight makes
        // the card only as tall as its column instead of filling the overlay.
        Surface(
            modifier = Modifier
                .padding(32.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(12.dp),
            color = colorWhite
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // When false, the column starts directly with the elements.
                if (isVisible) {
                    PopupDismissButton(onDismiss = onDismiss)
                }
                PopupElements(elements = elements, loadImage = loadImage)
                PopupButtons(buttons = buttons, onButtonClick = onButtonClick)
            }
        }
    }
}

/**
 * The whole 24dp square, not just the drawn icon, is the tap target for onDismiss; its 24dp bottom
 * padding separates it from the elements below.
 */
@Composable
internal fun PopupDismissButton(
    onDismiss: Function0<Unit>
) {
    Box(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .size(24.dp)
            .clickable { onDismiss() },
        contentAlignment = Alignment.Center
    ) {
        // The 5dp inner padding draws the icon at 14dp inside the 24dp box, and the tint uses the
        // same color as the popup text.
        Image(
            // dismiss icon drawable
            painter = painterResource(2131231601),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(5.dp),
            colorFilter = ColorFilter.tint(colorOnSurface)
        )
    }
}

/**
 * Elements are drawn in list order with 8dp between them; an empty list still leaves the 24dp
 * bottom gap before the buttons.
 */
@Composable
internal fun PopupElements(
    elements: List<PopupElement>,
    loadImage: Function1<Int, Either<Result2, Uri>>
) {
    Column(
        modifier = Modifier.padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (element in elements) {
            // Text and caption elements differ only in typography style; any other PopupElement
            // kind falls to the else branch and draws nothing.
            when (element) {
                is PopupElement.TextElement -> {
                    Text(
                        text = element.text,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = colorOnSurface,
                        textAlign = TextAlign.Center,
                        style = ThemeAccess.typography.bodyXLarge
                    )
                }
                is PopupElement.IconElement -> {
                    // If loadImage returns Left, the icon is skipped with no placeholder, so the
                    // following elements move up.
                    when (val result = loadImage(element.resId)) {
                        is Either.Left -> {}
                        is Either.Right -> {
                            val uri = result.value
                            val context = LocalContext.current
                            // Animated images: ImageDecoder on API 28+, GifDecoder below
                            val imageLoader = ImageLoader.Builder(context)
                                .components {
                                    if (Build.VERSION.SDK_INT >= 28) {
                                        add(ImageDecoderDecoder.Factory())
                                    } else {
                                        add(GifDecoder.Factory())
                                    }
                                }
                                .build()
                            // The painter loads the Uri asynchronously, while the Image below
                            // keeps its fixed 168dp height during loading.
                            val painter = rememberAsyncImagePainter(
                                model = uri,
                                imageLoader = imageLoader,
                                onSuccess = {}
                            )
                            Image(
                                painter = painter,
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth().height(168.dp)
                            )
                        }
                    }
                }
                is PopupElement.CaptionElement -> {
                    Text(
                        text = element.text,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = colorOnSurface,
                        textAlign = TextAlign.Center,
                        style = ThemeAccess.typography.headlineMediumish
                    )
                }
                else -> {}
            }
        }
    }
}

@Composable
internal fun PopupButtons(
    buttons: List<LocalizedText>,
    onButtonClick: Function1<String, Unit>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (button in buttons) {
            // Each button passes its own id, not its text, to onButtonClick. CategorizedText also
            // forwards its category as the button type, TaggedText adds its tag text, and other
            // LocalizedText kinds are skipped.
            when (button) {
                is LocalizedText.CategorizedText -> {
                    AlightButton(
                        onClick = { onButtonClick(button.id) },
                        text = button.text,
                        modifier = Modifier.fillMaxWidth(),
                        type = button.category
                    )
                }
                is LocalizedText.TaggedText -> {
                    // Arguments are positional here: click handler, text, tag text, then modifier.
                    AlightTaggedButton(
                        { onButtonClick(button.id) },
                        button.text,
                        button.tagText,
                        Modifier.fillMaxWidth()
                    )
                }
                else -> {}
            }
        }
    }
}
