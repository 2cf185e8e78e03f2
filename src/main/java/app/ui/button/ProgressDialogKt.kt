/*
 * Draws a thin two-layer progress bar and a dialog that shows a title, that bar and a whole-number
 * percentage. ProgressDialog feeds its Float (named message) both to the bar as a fraction and to
 * the percentage label, so the two always show the same value. The dialog's dismiss request runs
 * NoOpAction, so tapping outside or pressing back leaves it open, and the caller closes it only by
 * no longer composing it.
 */
package app.ui.button


import app.paywall2.colorBorder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.paywall2.colorHighlightTint
import kotlin.math.roundToInt

/**
 * 线性进度条
 */
@Composable
fun ProgressBar(
    progress: Float,
    color: Color = colorBorder
) {
    // The outer box is the track, a full-width 4dp pill in the tint colour, and the fill is
    // anchored to its start edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
            .clip(RoundedCornerShape(50))
            .background(colorHighlightTint),
        contentAlignment = Alignment.CenterStart
    ) {
        // The fill spans the progress fraction of the track's width, so 0.25 covers the first
        // quarter. It is clipped again so that its own right end is rounded too.
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = progress)
                .fillMaxHeight()
                .clip(RoundedCornerShape(50))
                .background(color)
        )
    }
}

/**
 * 进度对话框：标题、进度条和百分比，忽略关闭请求
 */
@Composable
fun ProgressDialog(
    text: String,
    message: Float,
    modify: Modifier = Modifier
) {
    AlertDialog(
        onDismissRequest = NoOpAction,
        buttons = {
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                // The same value drives the bar here and the label below.
                ProgressBar(progress = message)
                Spacer(modifier = Modifier.height(4.dp))
                // The label scales the fraction and rounds it to the nearest whole number, so
                // 0.456 becomes 45.6 and then shows as "46%".
                Text(
                    text = "${(message * 100).roundToInt()}%",
                    color = Color.White.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.caption
                )
                Spacer(modifier = Modifier.height(15.dp))
            }
        },
        modifier = modify,
        title = {
            Text(
                text = text,
                modifier = Modifier.padding(bottom = 20.dp),
                style = MaterialTheme.typography.h6
            )
        }
    )
}
