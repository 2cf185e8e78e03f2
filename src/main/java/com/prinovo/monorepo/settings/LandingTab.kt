package com.prinovo.monorepo.settings

/** The home screen tab the app opens on (landing_tab). */
enum class LandingTab {
    HOME,
    PROJECTS;

    /** The tab as it is reported: its name in lower case. */
    val value: String get() = name.lowercase()
}
