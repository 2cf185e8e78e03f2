/*
 * Stateless MediaPlayer prepared listener; once a player finishes preparing, it is handed to
 * TutorialMediaHelper.playLooping.
 */
package com.prinovo.app.motion.tutorial;

import android.media.MediaPlayer;

public final class TutorialMediaPreparedListener implements MediaPlayer.OnPreparedListener { public TutorialMediaPreparedListener() {
}
@Override public final void onPrepared(MediaPlayer player) {
        TutorialMediaHelper.playLooping(player);
    }
}
