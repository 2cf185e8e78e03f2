/*
 * Pairs a spline path with an optional live shape under a string id.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.CompoundCubicBSpline
import com.prinovo.app.motion.scene.liveshape.LiveShape

data class PathShapeKey(
    val path: CompoundCubicBSpline,
    val shape: LiveShape? = null,
    val id: String
) {
    /**
     * Exposes shape to Java callers under the name liveShape.
     */
    @JvmName("liveShape")
    fun getShape(): LiveShape? = shape
}
