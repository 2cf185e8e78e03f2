package app.pririno.ui

import androidx.compose.runtime.MutableState
import cP.GcS
import cP.zNj
import androidx.compose.ui.geometry.Offset

internal class StateSetterLambda(private val previewHeightState: MutableState<Offset>) :
        (GcS) -> Unit {
        override fun invoke(source: GcS) {
            previewHeightState.value = Q8S.qu(zNj.D3D(source))
        }
    }
