/*
 * Rewrites the media URIs of a scene. For two particular schemes it looks up the scene's media
 * info, maps that info's signature through the supplied table into a new URI, and stores the
 * updated info with updateCache. A third scheme only triggers onSkipped. Every other URI, and any
 * URI with no media info, is returned unchanged.
 */
package app.export4

import android.content.Context
import android.net.Uri
import app.logging2.TaggedLog
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.updateCache
import text.StringTable
import util.RandomUtils

class MediaUriRemapper(
    private val context: Context,
    private val scene: Scene,
    private val signatures: Map<String, String>,
    private val onMissingSignature: () -> Unit,
    private val onSkipped: () -> Unit,
) : (Uri) -> Uri {
    override fun invoke(original: Uri): Uri {
        return remapUri(original)
    }

    private fun remapUri(original: Uri): Uri {
        var newUri = original
        TaggedLog.logDebugObject(context) { StringTable.decode("", 6) + original }
        if (original.scheme == RandomUtils.xorChars(66, "") || original.scheme == RandomUtils.xorChars(77, "")) {
            val info = scene.mediaInfo[original]
            TaggedLog.logDebugObject(context) { StringTable.decode("", 117) + original + StringTable.decode("", 6) + info }
            if (info != null) {
                val sig = signatures[info.sig]
                TaggedLog.logDebugObject(context) {
                    StringTable.decode("", 5) + original + StringTable.decode("", 875) + info + StringTable.decode("", 77) + sig
                }
                // A missing signature is reported through the callback, but the new URI is still
                // built from the lookup result.
                if (sig == null) onMissingSignature()
                newUri = Uri.parse(
                    RandomUtils.xorChars(3021, "") + sig
                )
                // The cached entry keeps every other media info field and takes only the new URI.
                val updated = info.copy(uri = newUri)
                updateCache(updated)
            }
        } else if (original.scheme == RandomUtils.xorChars(65, "")) {
            onSkipped()
        }
        return newUri
    }
}
