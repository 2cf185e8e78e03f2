/*
 * Audio asset value holding a Uri, its duration and one audio-format media track.
 */
package media.model

import android.net.Uri
import app.time.Duration2

data class FMAudioAsset(
    val uri: Uri,
    val duration: Duration2<Any>,
    val track: MediaTrack<TrackFormat.Audio>,
) : MediaAsset2()
