package com.prinovo.app.motion.activities.main

import app.ui.binding.SidemenuHeaderBinding
import com.prinovo.app.motion.persist.PersistSettings

/**
 * Shows the selected entry's label in the header and stores its key as the default layer duration.
 */
internal class HeaderLabelUpdater(
    private val binding: SidemenuHeaderBinding,
    private val entry: Map.Entry<Int, String>
) : () -> Unit {

    override fun invoke() {
        binding.infoText.text = entry.value
        PersistSettings.defaultLayerDuration = entry.key
    }
}
