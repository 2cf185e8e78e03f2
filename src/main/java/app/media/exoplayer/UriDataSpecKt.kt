package app.media.exoplayer

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec

/**
 * Converts an URI and position into [DataSpec]
 * @param uri Uri object
 * @param position Position value
 */
fun toDataSpec(uri: Uri, position: Long): DataSpec = uri.buildDataSpec(position)

private fun Uri.buildDataSpec(position: Long): DataSpec {
    val dataSpec: DataSpec = DataSpec.Builder()
        .setUri(this)
        .setPosition(position)
        .build()
    return dataSpec
}
