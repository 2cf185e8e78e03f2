package cropmode

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paywall2.colorOverlay
import app.paywall2.colorWhite
import com.prinovo.app.motion.scene.rendering.TextureCropMode

/** A crop mode to pick: its name, tapped to call [onClick]. */
@Composable
fun CropModeOption(mode: TextureCropMode, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Text(
        mode.name,
        color = colorWhite,
        modifier = modifier.background(colorOverlay, RoundedCornerShape(4.dp)).clickable(onClick = onClick)
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}
