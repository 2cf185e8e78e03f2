/*
 * Builds one string in a fixed order: a separator, the activity's label, a separator, the
 * activity's description, a separator and the descriptor's text. Each separator comes from
 * StringDecoder.decode.
 */
package com.prinovo.app.motion.activities

import model.SceneDescriptor
import text.StringTable
import util.StringDecoder

class SceneDescriptionBuilder(
    private val activity: EditActivity,
    private val descriptor: SceneDescriptor
) : Function0<String> {
    override fun invoke(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.seed().let { seed ->
            StringDecoder.decode(67, if (seed * 4 % seed == 0) "" else StringDecoder.decode(21, ""))
        })
        sb.append(activity.label)
        sb.append(StringDecoder.seed().let { seed ->
            StringDecoder.decode(61, if (seed * 2 % seed != 0) StringDecoder.decode(21, "") else "")
        })
        sb.append(activity.description)
        sb.append(StringDecoder.seed().let { seed ->
            StringDecoder.decode(4, if (seed * 3 % seed != 0) StringTable.decode("", 30) else "")
        })
        // describe() runs on every invoke, so the text reflects the descriptor's state at call
        // time.
        sb.append(descriptor.describe())
        return sb.toString()
    }
}
