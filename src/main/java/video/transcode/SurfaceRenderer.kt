/*
 * Draws content onto an Android Surface; it suspends, so callers need a coroutine.
 */
package video.transcode

import android.view.Surface

interface SurfaceRenderer {
    suspend fun renderToSurface(surface: Surface)
}
