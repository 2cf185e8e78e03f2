package com.prinovo.app.motion.activities

import java.util.concurrent.atomic.AtomicInteger

/** State code shared across threads; the audio output sets it when playback pauses. */
object SharedLayerState {
    val counter = AtomicInteger()
}
