package com.prinovo.app.motion.scene.liveshape

import com.prinovo.app.motion.scene.CompoundCubicBSpline
import com.prinovo.app.motion.scene.CubicBSpline
import com.prinovo.app.motion.scene.userparam.UserParameter
import localization.LocalizedStrings

/**
 * A parametric shape from the app's shape library, named by [id] in an element's [LiveShapeRef]:
 * the [parameters] it offers and the on-canvas [handles] that edit them, its [name] in each language,
 * and its [outline] at the parameters' defaults.
 */
class LiveShape(
    val id: String,
    val parameters: List<UserParameter> = emptyList(),
    val handles: List<ShapeHandle> = emptyList(),
    val name: LocalizedStrings? = null,
    val outline: CompoundCubicBSpline = CompoundCubicBSpline(listOf(CubicBSpline(emptyList(), true))),
)

/** The shape's outline at its parameters' defaults. */
fun LiveShape.getShapeOutline(): CompoundCubicBSpline = outline

/** The library's shapes that are loaded, by id. */
internal val loadedLiveShapes = HashMap<String, LiveShape>()

/** The shape that this reference names, or null for a plain outline or a shape that isn't loaded. */
fun LiveShapeRef.getShape(): LiveShape? = loadedLiveShapes[id]
