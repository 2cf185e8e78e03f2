/*
 * A callback that accepts a PresetOption and ignores it.
 */
package com.prinovo.app.motion.activities

import com.prinovo.widget.PresetOption

internal object NotNullConsumer : (PresetOption) -> Unit {
    override fun invoke(p: PresetOption) {}
}
