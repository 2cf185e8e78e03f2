/*
 * Turns an element's stroke on or off by copying the element with a stroke whose enabled flag is
 * replaced by the constructor value.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$onViewCreated$1$1$ParseException`
import com.prinovo.app.motion.scene.KeyableEdgeDecoration
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

internal class StrokeEnabledUpdater(val enabled: Boolean) : (Scene, SceneElement) -> Any? {
    fun withStrokeEnabled(s: Scene, element: SceneElement): SceneElement {
        // Other stroke fields are passed through copy unchanged; for example, an enabled of false
        // yields an element whose stroke is disabled.
        return element.copy(stroke = element.stroke.copy(enabled = enabled))
    }
    /**
     * Returns null only for the named exception; anything else reaches the caller.
     */
    override fun invoke(p1: Scene, p2: SceneElement): Any? {
        try{
            return withStrokeEnabled(p1, p2)
        } catch (e: `BorderAndShadowFragment$onViewCreated$1$1$ParseException`){}
        return null
    }
}
