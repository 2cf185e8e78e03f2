/*
 * A video asset described by its URI, a private duration and one video track, whose format is
 * where dimensions() reads its size. Equality, hashing and text form include all three values, so
 * two assets differing only in duration are unequal.
 */
package media.model

import android.net.Uri
import app.time.Duration2

class VideoAsset(
  val uri: Uri,
  private val _duration: Duration2<Any>,
  val track: MediaTrack<TrackFormat.Video>
) : MediaAsset() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoAsset) return false

    if (uri != other.uri) return false
    if (_duration != other._duration) return false
    if (track != other.track) return false

    return true
  }

  override fun hashCode(): Int {
    var result = uri.hashCode()
    result = 31 * result + _duration.hashCode()
    result = 31 * result + track.hashCode()
    return result
  }

  override fun toString(): String {
    return "FMVideoAsset(uri=$uri, duration=${_duration}, track=$track)"
  }
}
