package app.ui.dropdown


import app.paywall2.colorBuff
import app.paywall2.colorError
import app.paywall2.colorShadow
import Eie.KeyboardActions
import Eie.KeyboardOptions
import R.VisualTransformation
import Z3.J_2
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
import h.T_2
import h.UN
import h.YRm
import compose.runtime.tZ
import N.Mk_2
import oT.TextStyle
import s88.Jl
import s88.qR_2
import compose.ui.JDF
import compose.ui.Modifier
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
    shape: NS = S_2.r5(J_2.f(12)),
    contentPadding: T_2 = AXR.h(J_2.f(16), J_2.f(14)),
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
                    Sm.XF(Mk_2.qu(iconRes), null, UN.jSk(Modifier, J_2.f(20)))
                    H_2.XF(UN.jSk(Modifier, J_2.f(8)))
                }
                if (label != null) {
                    r_2.h(label, color = colorBuff, style = labelStyle)
                    if (description != null) {
                        H_2.XF(UN.jSk(Modifier, J_2.f(2)))
                    }
                }
            }
        }
        if (description != null) {
            r_2.h(description, color = colorBuff, style = ThemeAccess.getTypography().subtitle)
        }
        if (label != null || description != null) {
            H_2.XF(UN.jSk(Modifier, J_2.f(8)))
        }

        // Text is kept locally; initialised once from the passed value
        var text by remember { tZ.g(value) }

        var fieldModifier = qR_2.h(UN.km(Modifier), J_2.f(1), shape, ambientColor = colorShadow)
        // Error outline while an error text is shown
        fieldModifier = fieldModifier.thenIf(errorText != null) { Q8S.g(it, J_2.f(1), colorError, shape) }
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
                        H_2.XF(UN.jSk(Modifier, J_2.f(8)))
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
            H_2.XF(UN.jSk(Modifier, J_2.f(8)))
            r_2.h(errorText, AXR.q(Modifier, J_2.f(16)), color = colorError, style = errorStyle)
        }
    }
}
