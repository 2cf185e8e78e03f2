/*
 * Contract for a renderable media source that can be prepared, seeked, released and asked for its
 * tracks.
 */
package media.render

interface Renderable {

    val state: LabelSource

    fun prepare()

    val isReady: Boolean

    val isActive: Boolean

    fun seekTo(timeUs: Long)

    fun release()

    fun getTracks(): List<TrackStart>
}
