package components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.paywall2.colorSand2

/** One survey answer to pick: its text in a rounded frame, marked when [state] is selected. */
@Composable
fun AnswerItem(text: String, modifier: Modifier, state: AnswerState, onClick: () -> Unit) {
    Text(
        text,
        modifier = modifier
            .border(2.dp, state.frameColor(), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(16.dp)
    )
}

internal fun AnswerState.frameColor(): Color = if (this == AnswerState.Selected) colorSand2 else Color.LightGray
