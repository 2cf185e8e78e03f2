package com.prinovo.app.motion.scene

/** A mark the user set on the scene's timeline, kept by time in [Scene.bookmarks]. */
data class SceneBookmark(val label: String = "")
