package com.prinovo.monorepo.settings

/** The home screen tab the app opens on (landing_tab). */
enum class LandingTab { HOME, PROJECTS }
