/*
 * Builds a log message that interleaves three entries decoded from the string table with the
 * recent-touch flag, the item list's current adapter and the scene adapter passed in.
 */
package com.prinovo.app.motion.activities

import text.StringTable
import app.timeline2.SceneElementAdapter

internal class TimelineDescriptionLambda constructor(
    private val recentTouch: Boolean,
    private val activity: EditActivity,
    private val sceneAdapter: SceneElementAdapter?,
) : Function0<String> {
    override fun invoke(): String = buildString {
        append(StringTable.decode("", 3))
        append(recentTouch)
        append(StringTable.decode("", 82))
        append(activity.screenBinding.itemList.adapter)
        append(StringTable.decode("", -3))
        append(sceneAdapter)
    }
}
