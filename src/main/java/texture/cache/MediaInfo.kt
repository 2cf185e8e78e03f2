/*
 * A releasable description of a media item's rotation, duration, frame count and dimensions.
 */
package texture.cache

interface MediaInfo: app.timeline2.Releasable2 {
        val rotation: Int
        val duration: Int
        val frameCount: Int
        val height: Int
        val size: Int
        val width: Int
}
