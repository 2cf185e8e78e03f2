/*
 * Sets the handle property of a knot inside a scene element to OptionalKeyableVector2D.NONE and
 * returns the element that the set produces. The knot is reached through the lens given to the
 * constructor, and the scene argument is ignored.
 */
package app.editor.params

import app.lens.PropertyPath
import app.lens.Lens
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$deleteCtrlPoint$5$ParseException`
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.OptionalKeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

/**
 * The lens picks which knot of the element is addressed, and PropertyPath chains it with
 * KnotHandleProperty so that a single set reaches the handle.
 */
private class PointFinder (val lens: Lens<SceneElement, KeyableCBKnot>) : (com.prinovo.app.motion.scene.Scene, com.prinovo.app.motion.scene.SceneElement) -> com.prinovo.app.motion.scene.SceneElement? {
    override operator fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        try {
            // Clears the knot property reached through the lens
            return PropertyPath(SceneElement::class, KnotHandleProperty.returnType, lens, KnotHandleProperty).set(element, OptionalKeyableVector2D.NONE) as SceneElement
        }
        catch (ex: `EditPointsFragment$deleteCtrlPoint$5$ParseException`) {
            // If the set throws this ParseException, the caller gets null instead of an element.
            return null;
        }
    }
}
