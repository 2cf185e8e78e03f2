package com.prinovo.app.motion.scene

/**
 * Lens settings of a camera layer: field of view in degrees, focus blur and distance fog.
 */
data class CameraProperties(
    val fov: KeyableFloat = keyable(60f),
    val focusDistance: KeyableFloat = keyable(500f),
    val focusBlurEnabled: Boolean = false,
    val focusBlurStrength: KeyableFloat = keyable(0.5f),
    val fogNearZ: KeyableFloat = keyable(500f),
    val fogFarZ: KeyableFloat = keyable(2000f),
    val fogEnabled: Boolean = false,
    val fogColor: KeyableSolidColor = KeyableSolidColor.WHITE,
) {
    companion object {
        val DEFAULT = CameraProperties()
    }
}
