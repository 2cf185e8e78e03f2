package app.timeline2

import android.view.MotionEvent
import com.prinovo.app.motion.scene.Vector2D

/**
 * Interface for touch input sources.
 */
interface TouchInputSource {
    
    /**
     * Gets the current touch position.
     */
    fun getPosition() : Vector2D
    
    /**
     * Gets the position of the pointer at the given index.
     */
    fun getPointerPosition(index: Int) : Vector2D
    
    /**
     * Gets the motion event.
     */
    fun getMotionEvent() : MotionEvent
}
