package com.prinovo.app.motion.tutorial

import android.media.MediaPlayer

/** Plays a prepared clip over and over. */
object TutorialMediaHelper {
    @JvmStatic
    fun playLooping(player: MediaPlayer) {
        player.isLooping = true
        player.start()
    }
}
