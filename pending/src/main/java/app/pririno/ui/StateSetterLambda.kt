package app.pririno.ui

import androidx.compose.runtime.MutableState
import cP.GcS
import cP.zNj
import u.Q8S

internal class StateSetterLambda(private val previewHeightState: MutableState<Q8S>) :
        (GcS) -> Unit {
        override fun invoke(source: GcS) {
            previewHeightState.value = Q8S.qu(zNj.D3D(source))
        }
    }
