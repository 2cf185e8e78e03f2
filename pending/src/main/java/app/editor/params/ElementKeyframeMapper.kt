/*
 * Writes a float into one edge property of a scene element, returning the updated element. The
 * spinner's slider type picks the target property. A property path joins the adapter's border lens
 * with that property. A copier then stores the value at the element's current fractional time.
 */
package app.editor.params

import app.lens.PropertyPath
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.userparam.SliderType
import com.prinovo.app.motion.scene.userparam.UserParameter

internal class ElementKeyframeMapper(
    private val parameter: UserParameter,
    private val adapter: BorderAndShadowFragment.ParameterAdapter,
    private val fragment: BorderAndShadowFragment,
    private val value: Float
) : (Scene, SceneElement) -> SceneElement {

    override fun invoke(scene: Scene, element: SceneElement): SceneElement {
        // The cast throws unless the parameter is a Spinner, so only spinner parameters may be
        // passed in.
        val sliderType = (parameter as UserParameter.Spinner).sliderType

        // Percent sliders and other sliders write to different edge properties
        return if (sliderType == SliderType.PERCENT) {
            // Percent sliders modify the edge alpha keyable through the border lens.
            PropertyPath(
              SceneElement::class, KeyableEdgeAlphaProperty.returnType,
                    adapter.getBorderLens(), KeyableEdgeAlphaProperty
            ).modify(element, KeyableValueCopier2(
                scene, element, fragment, value
            ))
        } else {
            // Every other slider type modifies the edge size keyable instead.
            PropertyPath(
                SceneElement::class, KeyableEdgeSizeProperty.returnType,
                adapter.getBorderLens(), KeyableEdgeSizeProperty
            ).modify(element, KeyableValueCopier(
                scene, element, fragment, value
            ))
        }
    }
}
