package com.prinovo.monorepo.settings

/** The style of the main navigation bar (navigation_bar). */
enum class NavigationBarStyle { RESKIN }
