package components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A survey answer with an open text: picked like [AnswerItem], then its field takes the text. */
@Composable
fun OpenAnswerItem(
    text: String,
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    state: AnswerState,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .border(2.dp, state.frameColor(), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Text(text)
        if (state == AnswerState.Selected) {
            TextField(value, onValueChange, Modifier.fillMaxWidth(), placeholder = { Text(hint) })
        }
    }
}
