/*
 * Renders one preset as a 48dp list row in which a rounded card sits on top of a radio button and
 * slides 40dp right while the row is enabled, uncovering the button. The row writes its own
 * position in root coordinates into local state after each layout. When the options button is
 * pressed, that position is copied into the caller's millisState before onLongClick runs. Tapping
 * the card calls onDelete while enabled and onClick otherwise. The radio button and a long press
 * on the card call onDelete. showBorder switches between a white card with on-surface text and a
 * cobalt card with white text.
 */
package app.pririno.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import compose.typography.ThemeAccess
import app.paywall2.colorCobalt
import app.paywall2.colorOnSurface
import app.paywall2.colorWhite
import com.prinovo.app.motion.scene.EngineState
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.KeyableVector3D
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import components.MoreOptionsButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ids.IdGenerator
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import presets.PresetItem
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import codec.StringCodec
import app.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Used as the corner radius for the card and for both clips, so the ripple and the overlay stay
 * inside the same rounded outline.
 */
private val itemPadding = 12.dp

/**
 * Takes the raw float of the animated Dp, and the caller turns it back into dp. Halfway through
 * the tween from 0dp to 40dp this gives 20f, which becomes 20.dp.
 */
private fun getSizeValue(state: State<Dp>): Float =
    state.value.value

private val placeholderItem = PresetItem(
    StringCodec.decode("", -91),
    SceneElement(
        SceneElementType.NullObject,
        0,
        1000,
        0L,
        EngineState(IdGenerator.instance.nextId()),
        StringCodec.decode("", 74),
        KeyableTransform(
            position = KeyableVector3D.ZERO,
            scale = KeyableVector2D.ONE,
            opacity = KeyableFloat.ZERO
        ),
        inTime = 0,
        outTime = Int.MAX_VALUE,
        loop = false
    )
)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PresetItemRow(
    element: PresetItem,
    selected: Boolean,
    enabled: Boolean,
    showBorder: Boolean,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    millisState: MutableState<Offset>? = null,
    dark: Boolean = true,
    onDelete: () -> Unit = {}
) {
    // Names that are empty or only whitespace fall back to a string resource, so the label is
    // never blank.
    val label = if (element.name.isBlank()) stringResource(2132019426) else element.name
    // The card is shifted right while enabled, uncovering the radio button
    val slideOffset = animateDpAsState(if (enabled) 40.dp else 0.dp, TweenSpec(300))
    // Holds the row's latest root position. It stays Offset.Zero until the first layout pass, so a
    // press before that would report zero.
    val itemPosition = remember { mutableStateOf(Offset.Zero) }
    val backgroundColor = if (showBorder) colorWhite else colorCobalt

    Column {
        Box(
            Modifier
                .height(48.dp)
                .onGloballyPositioned { setMillis(itemPosition, it.positionInRoot()) }
        ) {
            // Drawn first, so the card covers it until the slide moves the card aside. Its enabled
            // flag follows the same condition as the slide.
            RadioButton(
                selected = selected,
                onClick = onDelete,
                modifier = Modifier.padding(start = 2.dp).size(20.dp).align(Alignment.CenterStart),
                enabled = enabled,
                colors = RadioButtonDefaults.colors(
                    selectedColor = Color.White,
                    unselectedColor = Color.White
                )
            )
            // The offset is applied after fillMaxSize, so the card keeps its full width and moves
            // past the right edge instead of shrinking.
            Surface(
                modifier = Modifier.fillMaxSize().offset(x = getSizeValue(slideOffset).dp),
                shape = RoundedCornerShape(itemPadding),
                color = backgroundColor,
                elevation = 0.dp
            ) {
                // Clicks and long presses respond only when dark is true. With dark false, the
                // card ignores both, and only the radio button and the options button can be
                // pressed.
                Box(
                    Modifier
                        .clip(RoundedCornerShape(itemPadding))
                        .combinedClickable(
                            enabled = dark,
                            onLongClick = { onDelete() },
                            onClick = { if (enabled) onDelete() else onClick() }
                        )
                ) {
                    Row(
                        Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(itemPadding))
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = label,
                            modifier = Modifier.weight(1f),
                            color = if (showBorder) colorOnSurface else colorWhite,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeAccess.typography.headlineMediumish
                        )
                        Spacer(Modifier.width(16.dp))
                        MoreOptionsButton(
                            if (showBorder) colorOnSurface else colorWhite,
                            !enabled,
                            {
                                // Stores the position first so that onLongClick can read the
                                // current row's location from millisState. With a null millisState
                                // only the callback runs.
                                millisState?.value = getMillis(itemPosition)
                                onLongClick()
                            }
                        )
                        Spacer(Modifier.width(4.dp))
                    }
                    // Translucent overlay over a card that is neither highlighted nor selected while enabled
                    if (!showBorder && enabled && !selected) {
                        Box(Modifier.fillMaxSize().background(backgroundColor.copy(alpha = 0.5f)))
                    }
                }
            }
        }
    }
}

/**
 * Reads the position last written by the layout callback.
 */
private fun getMillis(state: MutableState<Offset>): Offset =
    state.value

/**
 * Called on every layout pass, so the stored offset follows the row as it scrolls or moves.
 */
private fun setMillis(state: MutableState<Offset>, value: Offset) {
    state.value = value
}
