package app.importpreview

import Z3.f
import N.h
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import cropmode.CropModeOption
import h.P
import h.q
import compose.runtime.Composable
import compose.runtime.remember
import compose.ui.JDF
import compose.ui.Modifier
import tooltip.Tooltip
import tooltip.TooltipStyle

// Tooltip with a single FILL crop option; picking it calls onDismiss, then textureCropMode.
@Composable
public fun CropTooltip(textureCropMode: () -> Unit, onDismiss: () -> Unit, arrowOffsetPx: Float) {
    Tooltip(
        {
            CropModeOption(
                TextureCropMode.FILL,
                remember(onDismiss, textureCropMode) {
                    {
                        onDismiss()
                        textureCropMode()
                    }
                },
                Modifier.h(JDF.J())
            )
        },
        arrowOffsetPx,
        TooltipStyle.Standard,
        textureCropMode,
        h(2132020190),
        h(2132017417),
        JDF.km(),
        JDF.J(),
        Modifier.P(f(234)),
        Modifier.q(end = f(14))
    )
}
