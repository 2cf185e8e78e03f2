package com.prinovo.app.motion.scene.liveshape

import com.prinovo.app.motion.scene.userparam.UserParameter

/**
 * A parametric shape from the app's shape library, named by [id] in an element's [LiveShapeRef]:
 * the [parameters] it offers and the on-canvas [handles] that edit them.
 */
class LiveShape(
    val id: String,
    val parameters: List<UserParameter> = emptyList(),
    val handles: List<ShapeHandle> = emptyList(),
)

/** The library's shapes that are loaded, by id. */
internal val loadedLiveShapes = HashMap<String, LiveShape>()

/** The shape that this reference names, or null for a plain outline or a shape that isn't loaded. */
fun LiveShapeRef.getShape(): LiveShape? = loadedLiveShapes[id]
