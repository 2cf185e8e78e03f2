/*
 * Each time it is invoked, builds one string that interleaves StringTableAlt entries with origin,
 * target, pad, anchor and scale.
 */
package com.prinovo.widget

import com.prinovo.widget.StringTableAlt
import com.prinovo.app.motion.scene.Vector2D

internal class VectorDescriptionSupplier(
    private val origin: Vector2D,
    private val target: Vector2D,
    private val pad: ControlPad,
    private val anchor: Vector2D,
    private val scale: Vector2D
) : () -> String {
    /**
     * The vectors are joined through their toString, while the pad is rendered by
     * ControlPad.describe instead.
     */
    override fun invoke(): String =
        StringTableAlt["", 110] +
                origin +
                StringTableAlt["", -46] +
                target +
                StringTableAlt["", 5] +
                ControlPad.describe(pad) +
                StringTableAlt["", 6] +
                anchor +
                StringTableAlt["", 1239] +
                scale
}
