/*
 * Lays out the import preview screen as a full-size navy Surface padded for system bars, with a
 * positioned box that passes the snapshot, the callbacks and two layout values to
 * ImportPreviewBody. On each global layout the box's root position is written into offset, its y
 * is derived into positionY, and OffsetLambda combines that with measuredHeight into the Dp
 * yOffset. Because Compose state carries these values, yOffset recomputes whenever either input
 * changes.
 */
package app.importpreview

import app.paywall2.colorNavy
import app.paywall2.colorWhite
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onGloballyPositioned
import com.prinovo.template.importpreview.ui.ConverterType
import androidx.compose.foundation.layout.systemBarsPadding

val LargePadding = 16.dp

val SmallPadding = 12.dp

@Composable
fun ImportPreviewContent(
  state: ConverterType.ElementSnapshot,
  onSelectItem: (Int) -> Unit,
  onUpdateEditState: () -> Unit,
  onUpdateViewState: () -> Unit,
  onEnablePro: () -> Unit,
  onCycleCrop: () -> Unit,
  onMarkFeatureDismissed: () -> Unit
) {
  val preview = state.templateTimelineRowState
  val density = LocalDensity.current
  var offset by remember { mutableStateOf(Offset(0f, 0f)) }
  // Derived from offset.y alone, so a purely horizontal move leaves yOffset unchanged.
  val positionY = remember { derivedStateOf { offset.y } }
  // Starts at 0 and is not written here; ImportPreviewBody receives the state object itself.
  val measuredHeight = remember { mutableStateOf(0f) }
  val yOffset by remember { derivedStateOf(OffsetLambda(density, measuredHeight, positionY)) }
  val r1: Modifier = Modifier
      .fillMaxSize()
      .background(colorNavy)
      .systemBarsPadding()
  Surface(modifier = r1, contentColor = colorWhite) {
    // Tracks where the content sits on screen so the offset can be derived from it.
    val r2: Modifier = Modifier.fillMaxSize().onGloballyPositioned { coordinates ->
      offset = coordinates.positionInRoot()
    }
    BoxWithConstraints(modifier = r2) {
      ImportPreviewBody(state, preview, measuredHeight, yOffset, onSelectItem, onUpdateEditState, onUpdateViewState, onEnablePro, onCycleCrop, onMarkFeatureDismissed)
    }
  }
}
