/*
 * Applies a drag gesture measured in screen pixels to the selected scene element by translating
 * its local transform. For an element with a parent, the pixel delta is first passed through the
 * inverse of the parent's rotation and scale at the current time, so the element moves with the
 * gesture on screen. The copied element is then handed to the scene holder.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.getParentTransform
import com.prinovo.app.motion.scene.translatedBy
import app.motion.time.SceneHelpers
import kotlin.math.cos
import kotlin.math.sin

internal class LayerDragHandler(private val activity: EditActivity) : (Float, Float) -> Unit {
    override fun invoke(p1: Float, p2: Float) {
        moveLayerBy(p1, p2)
    }
    
    fun moveLayerBy(dxPx: Float, dyPx: Float) {
        // Does nothing when there is no selection or no scene.
        val el = SceneHelpers.getActivitySelectedElement(activity) ?: return
        
        val scene = SceneHelpers.getActivityScene(activity) ?: return
        val holder = activity.sceneHolder
        
        val local = el.transform
        
        // If it has a parent, move in parent's local space
        val delta = if (el.parent == null) {
            Vector2D(dxPx, dyPx)
        } else {
            val pt = el.getParentTransform(scene, el.fractionalTime(SceneHelpers.getActivityCurrentTime(activity)))
            // inverse-rotate
            val ang = -pt.rotation * 0.01745329252
            val cos = cos(ang).toFloat(); val sin = sin(ang).toFloat()
            val rx = (dxPx * cos - dyPx * sin)
            val ry = (dxPx * sin + dyPx * cos)
            // inverse-scale
            Vector2D(rx / pt.scale.x, ry / pt.scale.y)
        }
        
        // The element is copied, not mutated, so the change takes effect only through
        // holder.update.
        val updated = el.copy(transform = local.translatedBy(delta))
        holder.update(updated)
    }
            
}
