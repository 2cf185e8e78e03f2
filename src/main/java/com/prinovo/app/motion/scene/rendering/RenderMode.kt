package com.prinovo.app.motion.scene.rendering

/** Why a frame is rendered: live playback, a paused editor view, or an export. */
enum class RenderMode { PLAY, PAUSE, EXPORT }
