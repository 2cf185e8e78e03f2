package com.prinovo.app.motion.scene.animators

/** The kind of value an animator can drive. */
enum class AnimatorOf { Location, Rotate, Scale, Skew, Pivot, Color, Gain }
