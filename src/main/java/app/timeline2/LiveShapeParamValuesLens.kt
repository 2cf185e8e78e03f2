/*
 * Exposes a property reference that reads paramValues from a LiveShapeRef.
 */
package app.timeline2

import com.prinovo.app.motion.scene.liveshape.LiveShapeRef

internal val LiveShapeParamValuesLens = LiveShapeRef::paramValues
