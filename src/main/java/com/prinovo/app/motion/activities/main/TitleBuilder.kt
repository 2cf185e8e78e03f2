/*
 * Makes a numbered title from the scene's title by joining decoded pieces around it.
 */
package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.scene.Scene
import text.StringTable

/**
 * Builds a new project title from the scene title and a number.
 */

internal class TitleBuilder(
    private val scene: Scene
) : (Int) -> String {

    override fun invoke(number: Int): String {
        return buildTitle(number)
    }

    fun buildTitle(number: Int): String {
        // Number 1 wraps the title in its own prefix and suffix; any other number, say 3, gives
        // another prefix, the title, a separator, then 3.
        return if (number == 1) StringBuilder(StringTable.decode("", 391))
            .append(scene.title)
            .append(StringTable.decode("", 1421))
            .toString() else StringBuilder(StringTable.decode("", 23))
            .append(scene.title)
            .append(StringTable.decode("", 63))
            .append(number)
            .toString()
    }
}
