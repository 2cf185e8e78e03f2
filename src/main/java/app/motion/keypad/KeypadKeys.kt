/*
 * Builds a keypad from Compose buttons laid out in four weighted columns, where every key, public
 * or private, ends up in KeypadContent, which wraps a Material Button in a weighted Box. Key
 * presses go to a KeypadListener found by casting the current LocalContext; if that context is not
 * a KeypadListener, the presses do nothing. The one exception is the large accent key, which calls
 * the onAction lambda passed to KeypadKeys. The public composables only pass their arguments on to
 * the private ones.
 */
package app.motion.keypad

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DecimalFormatSymbols
import util.StringDecoder
import theme.LocalAppColors

/**
 * Delegates to IconKey, so the label is used only as the image's content description and is never
 * drawn as text.
 */
@Composable
fun KeypadButton(
    scope: ColumnScope,
    iconRes: Int,
    label: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = IconKey(scope, iconRes, label, color, onClick, modifier)

/**
 * Delegates to DigitButton, so besides showing the text, pressing it also sends that same text to
 * the keypad listener.
 */
@Composable
fun showDisplayText(
    scope: ColumnScope,
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) = DigitButton(scope, text, color, modifier)

// Key that shows its text and reports it to the keypad listener when pressed.
@Composable
private fun DigitButton(
    scope: ColumnScope,
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    // The safe cast gives null when the host context does not implement KeypadListener, and the
    // click lambda below then silently does nothing.
    val listener = LocalContext.current as? KeypadListener
    KeypadContent(scope, modifier, color, onClick = { listener?.onKeyInput(text) }) {
        Text(text, color = LocalAppColors.current.textColor, fontSize = 20.sp)
    }
}

/**
 * Public entry to KeypadContent for callers that supply their own row content inside the standard
 * key frame.
 */
@Composable
fun KeypadSurface(
    scope: ColumnScope,
    modifier: Modifier = Modifier,
    color: Color,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit = {}
) = KeypadContent(scope, modifier, color, onClick, content)

@Composable
private fun IconKey(
    scope: ColumnScope,
    iconRes: Int,
    label: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    KeypadContent(scope, modifier, color, onClick) {
        Image(painter = painterResource(iconRes), contentDescription = label)
    }
}

// Four columns of keys: digits, a decimal separator and the function keys.
@Composable
fun KeypadKeys(onAction: () -> Unit = {}) {
    val colors = LocalAppColors.current
    val listener = LocalContext.current as? KeypadListener
    Row(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.weight(1f)) {
            // Only this key passes an extra weight in; its caller modifier is chained ahead of the
            // weight that KeypadContent adds itself.
            DigitButton(this, "", colors.keyColor, Modifier.weight(1f))
            DigitButton(this, "", colors.keyColor)
            DigitButton(this, "", colors.keyColor)
            IconKey(
                this,
                2131231913,
                StringDecoder.decode(102, ""),
                colors.functionKeyColor,
                { listener?.onKeyInput("") }
            )
        }
        // The 5 dp gap between columns matches the 5 dp bottom padding that KeypadContent puts
        // under each key.
        Spacer(modifier = Modifier.width(5.dp))
        Column(modifier = Modifier.weight(1f)) {
            DigitButton(this, "", colors.keyColor)
            DigitButton(this, "", colors.keyColor)
            DigitButton(this, "", colors.keyColor)
            DigitButton(this, "", colors.keyColor)
        }
        Spacer(modifier = Modifier.width(5.dp))
        Column(modifier = Modifier.weight(1f)) {
            DigitButton(this, "", colors.keyColor)
            DigitButton(this, "", colors.keyColor)
            DigitButton(this, "", colors.keyColor)
            // The separator comes from the default locale when this is composed, so the key sends
            // the same character it shows.
            DigitButton(
                this,
                DecimalFormatSymbols.getInstance().decimalSeparator.toString(),
                colors.functionKeyColor
            )
        }
        Spacer(modifier = Modifier.width(5.dp))
        Column(modifier = Modifier.weight(1f)) {
            // Unlike the other keys, this one calls onSpecialKey instead of onKeyInput.
            IconKey(
                this,
                2131231588,
                StringDecoder.decode(-105, ""),
                colors.functionKeyColor,
                { listener?.onSpecialKey() }
            )
            // This key is not routed through the listener; it runs the caller's onAction, and it
            // gets a weight of 3 so it is taller than the key above it.
            IconKey(
                this,
                2131231698,
                StringDecoder.decode(6, ""),
                colors.accentColor,
                { onAction() },
                Modifier.weight(3f)
            )
        }
    }
}

@Composable
private fun KeypadContent(
    scope: ColumnScope,
    modifier: Modifier = Modifier,
    color: Color,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit = {}
) {
    val shape = RoundedCornerShape(4.dp)
    Box(
        modifier = modifier.then(
            with(scope) { Modifier.weight(1f) }.fillMaxWidth().padding(bottom = 5.dp)
        )
    ) {
        // The button fills the padded Box, so the Box padding is what shows up as the gap between
        // keys.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            shape = shape,
            colors = ButtonDefaults.buttonColors(backgroundColor = color),
            content = content
        )
    }
}
