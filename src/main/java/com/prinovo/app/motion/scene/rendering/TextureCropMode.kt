package com.prinovo.app.motion.scene.rendering

/** How media is fitted into an element's bounds. */
enum class TextureCropMode { FILL, FIT, STRETCH }

/** The next mode in the order FILL, FIT, STRETCH, then FILL again. */
fun TextureCropMode.nextTextureCropMode(): TextureCropMode =
    TextureCropMode.values()[(ordinal + 1) % TextureCropMode.values().size]
