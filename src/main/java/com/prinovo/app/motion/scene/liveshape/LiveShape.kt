package com.prinovo.app.motion.scene.liveshape

/** A parametric shape from the app's shape library, named by [id] in an element's [LiveShapeRef]. */
class LiveShape(val id: String)

/** The library's shapes that are loaded, by id. */
internal val loadedLiveShapes = HashMap<String, LiveShape>()

/** The shape that this reference names, or null for a plain outline or a shape that isn't loaded. */
fun LiveShapeRef.getShape(): LiveShape? = loadedLiveShapes[id]
