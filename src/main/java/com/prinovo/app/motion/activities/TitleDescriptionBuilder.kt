/*
 * Builds a string from a prefix returned by StringTable.decode, then the activity's label, a
 * second decoded piece and the activity's description. Each invoke rebuilds it from the current
 * values.
 */
package com.prinovo.app.motion.activities

import text.StringTable

class TitleDescriptionBuilder(private val activity: EditActivity) :
    Function0<String> {
    override fun invoke(): String {
        val sb = StringBuilder()
        sb.append(StringTable.seed().let { seed ->
            StringTable.decode(if (seed * 2 % seed != 0) StringTable.decode("", 95) else "", 3127)
        })
        sb.append(activity.label)
        sb.append(StringTable.seed().let { seed ->
            StringTable.decode(if (seed * 4 % seed == 0) "" else StringTable.decode("", 77), 4)
        })
        sb.append(activity.description)
        return sb.toString()
    }
}
