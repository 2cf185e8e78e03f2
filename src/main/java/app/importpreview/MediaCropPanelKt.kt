/*
 * Wraps the shared Tooltip composable to show a crop-mode choice, passing the caller's callbacks
 * and arrow offset straight through to it.
 */
package app.importpreview

import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import cropmode.CropModeOption
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.button.ButtonKt
import app.ui.button.Tooltip

// Tooltip with a single FILL crop option; picking it calls onDismiss, then textureCropMode.
@Composable
public fun CropTooltip(textureCropMode: () -> Unit, onDismiss: () -> Unit, arrowOffsetPx: Float) {
    Tooltip(
        {
            // The click handler is remembered with both callbacks as keys, so a new lambda is
            // built only when either callback changes rather than on every recomposition.
            CropModeOption(
                TextureCropMode.FILL,
                remember(onDismiss, textureCropMode) {
                    {
                        // Both calls run in this order on each click.
                        onDismiss()
                        textureCropMode()
                    }
                },
                Modifier.align(Alignment.End)
            )
        },
        arrowOffsetPx.dp,
        ButtonKt.Top,
        textureCropMode,
        stringResource(2132020190),
        stringResource(2132017417),
        Alignment.TopEnd,
        Alignment.End,
        Modifier.width(234.dp),
        Modifier.padding(end = 14.dp)
    )
}
