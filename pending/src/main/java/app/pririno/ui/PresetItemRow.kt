package app.pririno.ui

import N.stringResource
import Z3.Dp
import Z3.dp
import cP.onGloballyPositioned
import cP.positionInRoot
import app.paywall2.ColorTokens
import com.prinovo.app.motion.scene.EngineState
import com.prinovo.app.motion.scene.KeyableFloat
import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.KeyableVector3D
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import components.MoreOptionsButton
import e.RadioButton
import e.RadioButtonDefaults
import e.Surface
import e.Text
import app.canvas.ExperimentalFoundationApi
import app.canvas.background
import app.canvas.combinedClickable
import FvK.TextAlign
import FvK.TextOverflow
import h.Box
import h.Column
import h.Row
import h.Spacer
import h.fillMaxSize
import h.height
import h.offset
import h.padding
import h.size
import h.width
import compose.runtime.Composable
import compose.runtime.MutableState
import compose.runtime.State
import compose.runtime.mutableStateOf
import compose.runtime.remember
import ids.IdGenerator
import oz.TweenSpec
import oz.animateDpAsState
import presets.PresetItem
import s88.clip
import compose.ui.Alignment
import compose.ui.Modifier
import codec.StringCodec
import app.graphics.Color
import app.graphics.AppTheme
import u.Offset
import uVE.RoundedCornerShape

private val itemPadding = 12.dp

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
    val label = if (element.name.isBlank()) stringResource(2132019426) else element.name
    // The card is shifted right while enabled, uncovering the radio button
    val slideOffset = animateDpAsState(if (enabled) 40.dp else 0.dp, TweenSpec(300))
    val itemPosition = remember { mutableStateOf(Offset.Zero) }
    val backgroundColor = if (showBorder) ColorTokens.highlightedSurface else ColorTokens.surface

    Column {
        Box(
            Modifier
                .height(48.dp)
                .onGloballyPositioned { setMillis(itemPosition, it.positionInRoot()) }
        ) {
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
            Surface(
                modifier = Modifier.fillMaxSize().offset(x = getSizeValue(slideOffset).dp),
                shape = RoundedCornerShape(itemPadding),
                color = backgroundColor,
                elevation = 0.dp
            ) {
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
                            color = if (showBorder) ColorTokens.highlightedText else ColorTokens.text,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.body
                        )
                        Spacer(Modifier.width(16.dp))
                        MoreOptionsButton(
                            if (showBorder) ColorTokens.highlightedIcon else ColorTokens.icon,
                            !enabled,
                            {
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

private fun getMillis(state: MutableState<Offset>): Offset =
    state.value

private fun setMillis(state: MutableState<Offset>, value: Offset) {
    state.value = value
}
