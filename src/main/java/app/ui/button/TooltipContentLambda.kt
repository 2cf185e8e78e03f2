/*
 * Builds a tooltip with caller content placed above or below it, packaged as a composable lambda
 * object. The constructor captures all layout inputs. Calling the instance runs compose(), which
 * draws a full-width Box shifted down by maxSize, then a padded Column aligned by
 * contentAlignment.
 */
package app.ui.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.Unit

internal class TooltipContentLambda(
    private val maxSize: Dp,
    private val contentAlignment: Alignment,
    private val contentPosition: ButtonKt,
    private val content: @Composable ColumnScope.() -> Unit,
    private val onClick: () -> Unit,
    private val text: String,
    private val tooltip: String,
    private val modifier: Modifier,
    private val tooltipModifier: Modifier,
    private val tooltipAlignment: Alignment.Horizontal,
) : @Composable () -> Unit {

    @Composable
    fun compose() {
        // Outer box, moved down by the target's offset
        Box(Modifier.offset(y = maxSize).fillMaxWidth()) {
            // Column inside the box: content, button, content
            Column(Modifier.padding(horizontal = 16f.dp).align(contentAlignment)) {
                // The content sits above the tooltip when its arrow points up.
                if (contentPosition == ButtonKt.Top) {
                    content()
                }
                // ColumnScope's align places the tooltip horizontally inside the column,
                // separately from where the column itself sits.
                TooltipContent(
                    contentPosition,
                    onClick,
                    text,
                    tooltip,
                    modifier,
                    tooltipModifier.align(tooltipAlignment),
                )
                // The two checks are separate, so content is drawn once for Top or Bottom; for any
                // other contentPosition only the tooltip appears.
                if (contentPosition == ButtonKt.Bottom) {
                    content()
                }
            }
        }
    }

    @Composable
    override fun invoke() {
        compose()
    }
}
