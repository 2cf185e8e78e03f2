package com.prinovo.app.motion.scene

/** A camera over the whole of [scene], from its start to its end. */
fun makeDefaultCamera(scene: Scene): SceneElement =
    SceneElement(type = SceneElementType.Camera, startTime = 0, endTime = scene.totalTime)

/** [transform] turned by [degrees]. */
fun rotatedBy(transform: KeyableTransform, degrees: Int): KeyableTransform = transform.rotatedBy(degrees)
