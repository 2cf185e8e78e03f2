package app.projectlist

import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.`ProjectListTabKt$ProjectListTab$yOffset$2$1$IOException`
import density.DensityConverter
import density.Dp2
import androidx.compose.runtime.MutableState
import units.DpValue

internal class YOffsetFunction(private val densityConverter: DensityConverter, private val dpState: MutableState<DpValue>) : () -> Dp2? {
    private fun computeYOffset(): Float {
        var densityConverter: DensityConverter? = this.densityConverter
        var dpState: MutableState<DpValue>?
        if (Integer.parseInt("0") != 0) {
            dpState = null
            densityConverter = null
        } else {
            dpState = this.dpState
        }
        // Reads the state on each call, converting its current dp value to pixels.
        return densityConverter!!.toPx(DpValue.fromRaw(dpState!!.value.raw()))
    }

    override operator fun invoke(): Dp2? {
        // Null only when computeYOffset throws this exception.
        return try {
            Dp2.wrap(computeYOffset())
        } catch (e: `ProjectListTabKt$ProjectListTab$yOffset$2$1$IOException`) {
            null
        }
    }
}
