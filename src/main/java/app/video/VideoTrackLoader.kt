/*
 * Contract for loading one track of the media at a URI onto a Surface, yielding a LoadState over
 * VideoFrame and FrameInfoProvider.
 */
package app.video

import android.content.Context
import android.net.Uri
import android.view.Surface
import frame.VideoFrame
import app.frame2.FrameInfoProvider
import kotlinx.coroutines.CoroutineScope
import state.LoadState

interface VideoTrackLoader {
    suspend fun load(
        context: Context,
        uri: Uri,
        trackId: Int,
        surface: Surface,
        scope: CoroutineScope
    ): LoadState<VideoFrame, FrameInfoProvider>
}
