package app.export6

import android.net.Uri
import com.prinovo.app.motion.scene.MediaUriInfo

/**
 * Collects the media info of every loadable project in the given list.
 */
internal class MediaInfoSequenceProvider(
    private val paths: Array<String>,
    private val fragment: ExportOptionsFragment
) : () -> List<Map<Uri, MediaUriInfo>> {
    override operator fun invoke(): List<Map<Uri, MediaUriInfo>> {
        val loader = SceneMediaLoader(fragment)
        return paths.asSequence().mapNotNull(loader).toList()
    }
}
