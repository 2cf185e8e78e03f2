/*
 * Each call creates a new Paint whose style is FILL and otherwise keeps the defaults.
 */
package com.prinovo.app.motion.activities.edit.widgets

import android.graphics.Paint

internal object FillPaintFactory : () -> Paint {
    override fun invoke(): Paint {
        return Paint().apply { style = Paint.Style.FILL }
    }
}
