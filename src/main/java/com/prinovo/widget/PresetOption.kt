package com.prinovo.widget

/**
 * One aspect of a layer's style that a style preset, or a style pasted from another layer, carries
 * over to the layers it is applied to.
 */
enum class PresetOption {
    FILL,
    STROKE,
    BORDERS,
    SHADOW,
    TEXT_STYLE,
    OPACITY,
    BLENDING,
    EFFECTS,
}
