package app.ui.animation

import compose.animation.core.AnimationSpec

data class Fade(
    val alpha: Float,
    val animationSpec: AnimationSpec<Float>,
)
