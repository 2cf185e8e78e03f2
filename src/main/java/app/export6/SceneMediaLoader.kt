package app.export6

import android.net.Uri
import app.util2.ContextHelpers
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.serializer.MalformedSceneException
import com.prinovo.app.motion.scene.serializer.unserializeScene

/**
 * Loads the media info of the scene stored in the named project file;
 * null when there is no activity, no file, or the scene is malformed.
 */
internal class SceneMediaLoader(private val fragment: ExportOptionsFragment) : (String) -> Map<Uri, MediaUriInfo>? {
    override fun invoke(projectName: String): Map<Uri, MediaUriInfo>? {
        return try {
            val context = fragment.activity ?: return null
            val file = ContextHelpers.projectFileByName(context, projectName) ?: return null
            val content = file.readText() ?: return null
            unserializeScene(content).mediaInfo
        } catch (e: MalformedSceneException) {
            null
        }
    }
}
