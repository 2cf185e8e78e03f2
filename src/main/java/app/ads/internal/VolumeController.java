/*
 * Holds a volume level and a mute flag, each read and written under the instance lock. It can also
 * read the device's media stream volume as a fraction.
 */
package app.ads.internal;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeController {
    private boolean muted = false;
    private float volume = 1.0f;

    private final boolean isVolumeSet() {
        boolean z;
        synchronized (this) {
            // A negative volume counts as unset; 0.0 is a valid set level.
            if (this.volume >= 0.0f) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    public static float getSystemVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager == null) {
            // A missing AudioManager reports silence rather than failing.
            return 0.0f;
        }
        // Stream 3 is STREAM_MUSIC. Volume 5 of max 15 gives about 0.333.
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        int streamVolume = audioManager.getStreamVolume(3);
        // Avoids dividing by zero when the maximum is 0.
        if (streamMaxVolume == 0) {
            return 0.0f;
        }
        return ((float) streamVolume) / ((float) streamMaxVolume);
    }

    public final float getVolume() {
        synchronized (this) {
            if (!isVolumeSet()) {
                // A negative stored volume reads back as the default 1.0.
                return 1.0f;
            }
            float f = this.volume;
            return f;
        }
    }

    public final boolean isMuted() {
        boolean z;
        synchronized (this) {
            z = this.muted;
        }
        return z;
    }

    public final void setVolume(float f) {
        synchronized (this) {
            this.volume = f;
        }
    }

    public final void setMuted(boolean z) {
        synchronized (this) {
            this.muted = z;
        }
    }
}
