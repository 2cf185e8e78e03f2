/*
 * Releases a MediaCodec output buffer and reports an IllegalStateException to Crashlytics instead
 * of throwing it.
 */
package app.audio.output

import android.media.MediaCodec
import com.prinovo.mediacore.audiograph.MediaCodecInputNodeKt
import com.google.firebase.crashlytics.FirebaseCrashlytics

object OutputBufferReleaser {
  fun releaseQuietly(codec: MediaCodec, index: Int, render: Boolean) {
    // A MediaCodecInputNodeKt.ArrayOutOfBoundsException that escapes the release is caught here
    // and not reported.
    try { releaseOrReport(codec, index, render) } catch (e: MediaCodecInputNodeKt.ArrayOutOfBoundsException) {}
  }
  private fun releaseOrReport(codec: MediaCodec, index: Int, render: Boolean) {
    try { codec.releaseOutputBuffer(index, render) } catch (e: IllegalStateException) { FirebaseCrashlytics.getInstance().recordException(e) }
  }
}
