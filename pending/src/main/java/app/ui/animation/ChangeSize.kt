package app.ui.animation

import compose.animation.core.AnimationSpec
import compose.ui.Alignment
import compose.ui.unit.IntSize

data class ChangeSize(
    val alignment: Alignment,
    val size: (IntSize) -> IntSize,
    val animationSpec: AnimationSpec<IntSize>,
    val clip: Boolean,
)
