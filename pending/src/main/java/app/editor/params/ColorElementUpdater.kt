/*
 * Builds a function from a scene and an element to an updated element, which replaces the
 * element's border color keyable with the chosen color by running a SolidColorKeyableUpdater
 * through a property path.
 */
package app.editor.params

import app.lens.PropertyPath
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

//Modifies the color element with the chosen color
internal class ColorElementUpdater(private val adapter: ParameterAdapter, private val fragment: BorderAndShadowFragment, private val color: Int) : (Scene, SceneElement) -> SceneElement {
    /**
     * The path joins the adapter's border lens with the color property, so modify applies the
     * updater to the keyable reached through both.
     */
    override fun invoke(scene: Scene, element: SceneElement): SceneElement =
        PropertyPath(SceneElement::class, EdgeDecorationColorProperty.returnType, adapter.getBorderLens(), EdgeDecorationColorProperty).modify(element, SolidColorKeyableUpdater(scene, element, fragment, color))
}
