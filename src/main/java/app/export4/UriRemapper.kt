package app.export4

import android.net.Uri
import com.prinovo.app.motion.project.RemappedSceneIOException
import com.prinovo.app.motion.scene.MediaUriInfo
import text.StringTable

/**
 * Maps a URI that has a file key to a new URI built from a prefix and that key's filename.
 */
internal class UriRemapper(
    private val fileKeys: kotlin.collections.Map<android.net.Uri, MediaFileKey>,
    private val infos: MutableMap<Uri, MediaUriInfo>,
    private val names: kotlin.collections.Map<android.net.Uri, kotlin.String>
) : (android.net.Uri) -> android.net.Uri?
{

    fun remapUri(uri: Uri): Uri?
    {
        var ret: Uri? = uri
        fileKeys[uri]?.filename?.let { oldName ->
            // build the new URI from the prefix and the file key's name
            val check = StringTable.seed()
            val prefix = StringTable.xorChars(4,
                if (check * 5 % check != 0) StringTable.xorChars(96, "qvpmvqhvy}dy||") else "ehvugc0")
            // The new URI is the prefix plus the old filename; the original URI is used only for
            // lookups.
            ret = Uri.parse(buildString { append(prefix); append(oldName) })

            // make sure the map has an entry at the new URI
            MediaUriInfo.fromCache(uri)?.let { info ->
                infos[ret!!] = info.copy(uri = ret!!, filename = names[info.uri])
            }
        }
        // Returns the input unchanged when it has no file key or that key has no filename.
        return ret
    }

    override fun invoke(p1: Uri): Uri?
    {
        // A RemappedSceneIOException becomes null instead of propagating.
        return try { remapUri(p1) } catch (_: RemappedSceneIOException) { null }
    }
}
