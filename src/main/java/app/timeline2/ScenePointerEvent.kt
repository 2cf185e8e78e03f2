/*
 * Adapts a MotionEvent to TouchInputSource, converting its view coordinates into scene coordinates
 * through the scene holder and preview view on every position query.
 */
package app.timeline2

import android.view.MotionEvent
import android.view.View
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.Vector2D

class ScenePointerEvent(
    originalEvent: MotionEvent,
    private val sceneHolder: SceneHolder,
    private val previewView: View
) : TouchInputSource {
    private val motionEvent = originalEvent
    override fun getMotionEvent(): MotionEvent = motionEvent
    override fun getPosition(): Vector2D {
        return sceneHolder.viewToScene(motionEvent.x, motionEvent.y, previewView)
    }

    /**
     * The index must be a valid pointer index of the wrapped event.
     */
    override fun getPointerPosition(index: Int): Vector2D {
        return sceneHolder.viewToScene(motionEvent.getX(index), motionEvent.getY(index), previewView)
    }

}
