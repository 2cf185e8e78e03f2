/*
 * Builds a string from a decoded prefix followed by the rectangle's own string form.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.Rectangle

internal class RectangleDescriber(private val rectangle: Rectangle) : () -> String {
    override fun invoke(): String = buildString {
        append(util.StringDecoder.h(279, ""))
        append(rectangle)
    }
}
