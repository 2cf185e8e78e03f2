package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.scene.Scene
import text.StringTable
import util.StringDecoder

/** (Int) -> String — builds a new project title from the scene title and a number */
internal class SceneTitleFormatter(private val scene: Scene) : Function1<Int, String?> {
    override fun invoke(p1: Int): String? {
        return try {
            val builder = StringBuilder()
            builder.append(scene.title)
            val seed = StringDecoder.seed()
            // The number itself is only appended when it is not 1
            if (p1 == 1) {
                builder.append(StringDecoder.decode(205, if (seed * 4 % seed != 0) StringDecoder.decode(81, "") else "")).toString()
            } else {
                builder.append(StringDecoder.decode(1075, if (seed * 3 % seed == 0) "" else StringTable.decode("", 15))).append(p1).toString()
            }
        } catch (e: DuplicateProjectNewTitle1ArrayOutOfBoundsException) {
            null
        }
    }
}
