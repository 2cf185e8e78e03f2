/*
 * Checks that edits made through the parameter panel's updaters reach the scene. A shape layer is
 * selected and a bare ParameterEditorFragment is attached over the content view. Scale, skew,
 * rotation and opacity are then changed through SceneHelpers.updateSceneElement. Each property
 * path composes a lens onto the element's transform with a lens onto one keyable property of it,
 * so the updater writes inside the transform. The values are read back at time 0.
 */
package app.editor.params

import android.content.Intent
import app.lens.PropertyLens
import app.lens.PropertyPath
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.KeyableTransform
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.valueAtTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParameterPanelTest {

    /**
     * Lens from an element to its transform, typed by the property's declared return type.
     */
    private val transform = PropertyLens(SceneElement::class, SceneElement::transform.returnType, SceneElement::transform)

    /**
     * Generic over the keyable's value type T; the path starts at SceneElement, goes through the
     * transform lens and ends at the given KeyableTransform property.
     */
    private fun <T : Any> transformLens(property: kotlin.reflect.KProperty1<KeyableTransform, Keyable<T>>) =
        PropertyPath(SceneElement::class, property.returnType, transform, property)

    /** The editor with one rectangle layer selected and the parameter panel open over it. */
    private fun openPanel(): Pair<EditActivity, ParameterEditorFragment> {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val holder = activity.sceneHolder
        val layer = SceneElement(SceneElementType.Shape, 0, 1000, id = 7L)
        holder.setScene(holder.scene.copy(elements = listOf(layer)), SceneSelection(selectedElements = setOf(7L)))
        val panel = ParameterEditorFragment()
        // commitNow attaches the fragment synchronously, so it is live when returned; it is not
        // opened from the layer bar.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        return activity to panel
    }

    @Test
    fun positionScaleRotationAndOpacityEditsReachTheScene() {
        val (activity, panel) = openPanel()
        // The vector updater sets scale to (2, 3); the next line does the same for skew with (0.5,
        // 0).
        SceneHelpers.updateSceneElement(panel, Vector2DElementUpdater(transformLens(KeyableTransform::scale), panel, Vector2D(2f, 3f)))
        SceneHelpers.updateSceneElement(panel, Vector2DElementUpdater(transformLens(KeyableTransform::skew), panel, Vector2D(0.5f, 0f)))
        for ((property, value) in listOf(KeyableTransform::rotation to 45f, KeyableTransform::opacity to 0.25f)) {
            // Rotation and opacity are both Keyable<Float>, so one loop serves them: the lens's
            // modify gets a KeyableValueCopier built from the scene, element, panel and new value.
            SceneHelpers.updateSceneElement(panel) { scene, el -> transformLens(property).modify(el, KeyableValueCopier(scene, el, panel, value)) }
        }

        // All four values are read from a single snapshot at time 0 after every update has run.
        val held = activity.sceneHolder.scene.elements.single().transform.valueAtTime(0f)
        assertEquals(Vector2D(2f, 3f), held.scale)
        assertEquals(Vector2D(0.5f, 0f), held.skew)
        assertEquals(45f, held.rotation)
        assertEquals(0.25f, held.opacity)
    }
}
