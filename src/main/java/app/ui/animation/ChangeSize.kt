/*
 * Bundles a size-change animation: its alignment, a full-to-target size function, its spec and a
 * clip flag.
 */
package app.ui.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

data class ChangeSize(
    val alignment: Alignment,
    val size: (IntSize) -> IntSize,
    val animationSpec: AnimationSpec<IntSize>,
    val clip: Boolean,
)
