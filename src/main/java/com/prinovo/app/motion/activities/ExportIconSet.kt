package com.prinovo.app.motion.activities

/** How a locked export resolution can be unlocked, as the resolution dialog offers it. */
enum class ExportIconSet {
    REMOVE_ADS,
    WATCH_AD;

    /** The way as it is reported: its name in lower case. */
    val value: String get() = name.lowercase()
}
