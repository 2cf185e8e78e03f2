/*
 * Passes the MediaPlayer to FeatureVideoFragment.applyLooping when the player reports it is
 * prepared, so that call always runs after preparation.
 */
package com.prinovo.app.motion.activities.main.newfeature;

import android.media.MediaPlayer;

public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        FeatureVideoFragment.applyLooping(mediaPlayer);
    }
}
