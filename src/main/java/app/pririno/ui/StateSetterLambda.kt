/*
 * Records a layout node's position in root coordinates into the Offset state, replacing the
 * earlier value each time layout reports coordinates.
 */
package app.pririno.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.geometry.Offset

internal class StateSetterLambda(private val previewHeightState: MutableState<Offset>) :
        (LayoutCoordinates) -> Unit {
        override fun invoke(source: LayoutCoordinates) {
            previewHeightState.value = source.positionInRoot()
        }
    }
