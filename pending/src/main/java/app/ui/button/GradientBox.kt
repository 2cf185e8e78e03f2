package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import h.km
import h.vME
import app.graphics.Dy_2
import app.graphics.cq_2

object GradientBox {
    @Composable
    fun drawGradient(
        color: Long,
        modifier: Modifier = Modifier,
        colorSide: DismissClickListener2 = DismissClickListener2.COLOR_AT_START
    ) {
        vME.XF(
            modifier
                .km()
                .background(
                    // colorSide decides which end of the gradient holds the given color
                    brush = Dy_2.h.Z(
                        when (colorSide) {
                            DismissClickListener2.COLOR_AT_START -> {
                                listOf(
                                    cq_2.b(color),
                                    cq_2.b(cq_2.h.D3D()),
                                )
                            }
                            DismissClickListener2.COLOR_AT_END -> {
                                listOf(
                                    cq_2.b(cq_2.h.D3D()),
                                    cq_2.b(color),
                                )
                            }
                        }
                    )
                )
        )
    }
}
