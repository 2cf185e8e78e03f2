/*
 * Pairs an optional SolidColor with a label. toString joins a fixed prefix, the color (printed as
 * "null" when absent), a fixed separator, the label and ")".
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.SolidColor
import util.StringDecoder

data class SolidColorLabel(val color: SolidColor?, val label: String) {
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(133, ""))
            append(color)
            append(StringDecoder.decode(122, ""))
            append(label)
            append(')')
        }
    }
}
