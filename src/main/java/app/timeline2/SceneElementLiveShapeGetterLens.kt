/*
 * Exposes a property reference that reads liveShape from a SceneElement.
 */
package app.timeline2

import com.prinovo.app.motion.scene.SceneElement

internal val SceneElementLiveShapeGetterLens = SceneElement::liveShape
