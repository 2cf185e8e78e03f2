package com.prinovo.app.motion.scene.liveshape

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue

/**
 * A parametric shape on an element: the shape's [id] and the element's values for its
 * parameters. [NONE] (empty id) means the element's outline is drawn as it is.
 */
data class LiveShapeRef(
    val id: String,
    val paramValues: Map<String, KeyableUserParameterValue> = emptyMap(),
) {
    companion object {
        val NONE = LiveShapeRef("")
    }
}
