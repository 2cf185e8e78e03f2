/*
 * Draws a bottom-sheet drag handle: an 8dp gap followed by a centered 54dp by 4dp bar in the
 * border color.
 */
package app.ui.button


import app.paywall2.colorBorder
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.material.Surface
import app.style.BorderStyles

/**
 * Declared on ColumnScope because align(Alignment.CenterHorizontally) is only available to
 * children of a Column, so it must be called inside one.
 */
@Composable
fun ColumnScope.BottomSheetHandle() {
    Spacer(
        Modifier.height(8.dp)
    )
    Surface(
        modifier = Modifier
            .size(DpSize(54.dp, 4.dp))
            .align(Alignment.CenterHorizontally),
        color = colorBorder,
        shape = BorderStyles.roundedShape(100.dp)
    ) {}
}
