/*
 * Maps any incoming direction to the EdgeDecorationDirection constant at index info.value and
 * ignores the current value.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$8$2$1$IOException`
import com.prinovo.app.motion.scene.EdgeDecorationDirection
import com.prinovo.app.motion.scene.userparam.ChoiceInfo

internal class DirectionChoiceMapper(val info: ChoiceInfo) : (EdgeDecorationDirection) -> Any? {
    fun toDirection(direction: EdgeDecorationDirection): EdgeDecorationDirection {
        // For example, an info.value of 1 selects the second declared constant. An index outside
        // the array throws ArrayIndexOutOfBoundsException, which invoke does not catch.
        return EdgeDecorationDirection.values()[info.value]
    }
    override fun invoke(p1: EdgeDecorationDirection): Any? {
        try{
            return toDirection(p1)
        } catch (e: `BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$8$2$1$IOException`){}
        return null
    }
}
