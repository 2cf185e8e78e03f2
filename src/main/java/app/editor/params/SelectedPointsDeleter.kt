/*
 * Removes the currently selected knots from the spline that a lens reaches inside a scene element.
 * applyRemoval passes a new SplineSelectionRemover's removeSelectedKnots to lens.modify and
 * returns the rebuilt element. invoke makes this usable as a Function2 that yields null for the
 * one exception type it catches.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentDeleteCtrlPoint2ParseException
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import app.lens.Lens

/**
 * The holder is passed to a new remover on each call, so the selection is read when the removal
 * runs rather than when the deleter is created.
 */
internal class SelectedPointsDeleter(
        private val lens: Lens<SceneElement, KeyableCubicBSpline>,
        private val sceneHolder: SceneHolder
    ) : Function2<Scene, SceneElement, SceneElement?> {

        // Removes the selected knots from the spline the lens points at.
        fun applyRemoval(scene: Scene, element: SceneElement): SceneElement {
            // The bound reference calls removeSelectedKnots directly and bypasses the remover's
            // own invoke, so an exception of the same type reaches invoke below; the !! requires
            // modify to return non-null.
            return lens.modify(element, SplineSelectionRemover(sceneHolder)::removeSelectedKnots)!!
        }

        /**
         * Only the named exception is mapped to null; any other exception propagates.
         */
        override fun invoke(p1: Scene, p2: SceneElement): SceneElement? = try{
            this.applyRemoval(p1, p2)
        }catch (e: EditPointsFragmentDeleteCtrlPoint2ParseException) {
            null
        }
    }
