/*
 * Declares a suspending load of one track, found by URI and id, that returns a load state.
 */
package media5

import android.content.Context
import android.net.Uri
import app.media.MediaItem
import state.LoadState
import app.track.Track

interface TrackLoader {
    suspend fun loadTrack(
        context: Context,
        uri: Uri,
        trackId: Int,
    ): LoadState<MediaItem, Track>
}
