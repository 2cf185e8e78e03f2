package app.ui.dropdown

import androidx.compose.ui.unit.dp
import app.paywall2.colorBuff
import app.paywall2.colorError
import app.paywall2.colorShadow
import Eie.KeyboardActions
import Eie.KeyboardOptions
import R.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.paywall2.ColorTokens
import app.ui2.thenIf
import compose.typography.ThemeAccess
import e.r_2
import app.canvas.Q8S
import app.canvas.Sm
import h.AXR
import h.H_2
import androidx.compose.foundation.layout.PaddingValues
import h.UN
import h.YRm
import compose.runtime.tZ
import N.Mk_2
import androidx.compose.ui.text.TextStyle
import s88.Jl
import s88.qR_2
import compose.ui.JDF
import androidx.compose.ui.Modifier
import app.graphics.xn_2
import uVE.NS
import uVE.S_2

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    iconRes: Int? = null,
    label: String? = null,
    description: String? = null,
    errorText: String? = null,
    prefix: String? = null,
    shape: NS = S_2.r5(12.dp),
    contentPadding: PaddingValues = AXR.h(16.dp, 14.dp),
    textStyle: TextStyle = ThemeAccess.getTypography().body,
    labelStyle: TextStyle = ThemeAccess.getTypography().title,
    errorStyle: TextStyle = ThemeAccess.getTypography().caption,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Z.XF(),
    keyboardActions: KeyboardActions = KeyboardActions.g.XF(),
    visualTransformation: VisualTransformation = VisualTransformation.XF.XF()
) {
    Column(modifier, YRm.XF.D3D(), JDF.XF.f()) {
        if (iconRes != null || label != null) {
            Row(Modifier, YRm.XF.Z(), JDF.XF.b()) {
                if (iconRes != null) {
                    Sm.XF(Mk_2.qu(iconRes), null, UN.jSk(Modifier, 20.dp))
                    H_2.XF(UN.jSk(Modifier, 8.dp))
                }
                if (label != null) {
                    r_2.h(label, color = colorBuff, style = labelStyle)
                    if (description != null) {
                        H_2.XF(UN.jSk(Modifier, 2.dp))
                    }
                }
            }
        }
        if (description != null) {
            r_2.h(description, color = colorBuff, style = ThemeAccess.getTypography().subtitle)
        }
        if (label != null || description != null) {
            H_2.XF(UN.jSk(Modifier, 8.dp))
        }

        // Text is kept locally; initialised once from the passed value
        var text by remember { tZ.g(value) }

        var fieldModifier = qR_2.h(UN.km(Modifier), 1.dp, shape, ambientColor = colorShadow)
        // Error outline while an error text is shown
        fieldModifier = fieldModifier.thenIf(errorText != null) { Q8S.g(it, 1.dp, colorError, shape) }
        fieldModifier = Jl.XF(fieldModifier, shape)
        fieldModifier = app.canvas.S_2.qu(fieldModifier, ColorTokens.colorFieldBackground)
        fieldModifier = AXR.BW(fieldModifier, contentPadding)

        Eie.lf.h(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it)
            },
            modifier = fieldModifier,
            textStyle = textStyle.r5(colorBuff),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = visualTransformation,
            cursorBrush = xn_2(colorBuff),
            decorationBox = { innerTextField ->
                Row(Modifier, YRm.XF.Z(), JDF.XF.pdH()) {
                    if (prefix != null) {
                        r_2.h(prefix, color = colorBuff, style = textStyle)
                        H_2.XF(UN.jSk(Modifier, 8.dp))
                    }
                    Box(Modifier, JDF.XF.JrO(), false) {
                        if (text.isEmpty()) {
                            r_2.h(placeholder, UN.km(Modifier), color = ColorTokens.colorHint, style = textStyle)
                        }
                        innerTextField()
                    }
                }
            }
        )

        if (errorText != null) {
            H_2.XF(UN.jSk(Modifier, 8.dp))
            r_2.h(errorText, AXR.q(Modifier, 16.dp), color = colorError, style = errorStyle)
        }
    }
}
