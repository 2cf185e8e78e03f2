/*
 * Returns whatever RandomUtils.xorChars yields for its fixed arguments, working it out again on
 * each call.
 */
package com.prinovo.app.motion.activities.edit.widgets

import util.RandomUtils

internal object TitleLabel : () -> String {
    override fun invoke(): String {
        return RandomUtils.xorChars(8, "")
    }
}
