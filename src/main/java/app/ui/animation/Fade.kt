/*
 * Pairs a fade's target alpha with its float animation spec.
 */
package app.ui.animation

import androidx.compose.animation.core.AnimationSpec

data class Fade(
    val alpha: Float,
    val animationSpec: AnimationSpec<Float>,
)
