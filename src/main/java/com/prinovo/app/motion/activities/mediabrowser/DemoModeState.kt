package com.prinovo.app.motion.activities.mediabrowser

/** The media and bucket keys hidden in demo mode, as last saved. */
object DemoModeState {
    var hiddenKeys: Set<String> = emptySet()
        private set

    fun update(hidden: Set<String>) {
        hiddenKeys = hidden
    }
}
