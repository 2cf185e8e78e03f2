/*
 * Converts a Dp held in Compose mutable state to pixels with the given Density, reading the state
 * on every invocation so later changes to it show up.
 */
package app.projectlist

import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.`ProjectListTabKt$ProjectListTab$yOffset$2$1$IOException`
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class YOffsetFunction(private val densityConverter: Density, private val dpState: MutableState<Dp>) : () -> Float? {
    private fun computeYOffset(): Float {
        var densityConverter: Density? = this.densityConverter
        var dpState: MutableState<Dp>?
        if (Integer.parseInt("0") != 0) {
            dpState = null
            densityConverter = null
        } else {
            dpState = this.dpState
        }
        // toPx needs Density scope, and a Dp of 10 at density 2.5 gives 25 pixels.
        return with(densityConverter!!) { dpState!!.value.toPx() }
    }

    override operator fun invoke(): Float? {
        return try {
            computeYOffset()
        } catch (e: `ProjectListTabKt$ProjectListTab$yOffset$2$1$IOException`) {
            // The named IOException becomes a null result and does not propagate.
            null
        }
    }
}
