package app.motion.keypad

import compose.foundation.layout.Spacer
import compose.foundation.layout.fillMaxWidth
import compose.material.Text
import compose.runtime.Composable
import compose.ui.Modifier
import R.TextFieldValue
import compose.ui.text.style.TextAlign
import compose.ui.unit.sp
import theme.ThemeValues

internal class FieldContainerContent(
    private val value: TextFieldValue,
    private val item: EditorItem,
    private val theme: ThemeValues,
) {
    @Composable
    fun drawContent(content: @Composable () -> Unit) {
        if (value.text.isEmpty()) {
            // Show the default value as a placeholder while nothing is typed
            val label = item.defaultValue().toString()
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = theme.placeholderColor(),
                fontSize = 16.sp,
                textAlign = TextAlign.h,
            )
        } else {
            Spacer(Modifier.fillMaxWidth())
        }
        content()
    }
}
