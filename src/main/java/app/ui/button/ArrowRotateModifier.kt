/*
 * Function-value transform that flips content upside down and lifts it 4 dp, usable wherever a
 * modifier mapper is expected.
 */
package app.ui.button

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

internal object ArrowRotateModifier : (Modifier) -> Modifier {
    override operator fun invoke(modifier: Modifier): Modifier =
        modifier.offset(y = (-4).dp).rotate(degrees = 180f)
}
