package com.prinovo.template.importpreview.ui

import app.motion.playback.FrameSource

/** Jumps to the frame the player stands on, so that a paused player shows it; a failing jump is ignored. */
fun FrameSource.jumpToFrameSafely() {
    try {
        jumpToFrame(getCurrentPosition().value.getFrame())
    } catch (e: RuntimeException) {
        // ignored
    }
}

/** Draws the player's scene again, after the scene changed. */
fun FrameSource.refresh() = requestRender()
