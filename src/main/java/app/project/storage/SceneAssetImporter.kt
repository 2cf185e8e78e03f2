package app.project.storage

import android.net.Uri
import com.prinovo.app.motion.scene.Scene
import errors.Result2
import functional.Either

/**
 * Scene asset lookups and imports. Results are returned as an [Either]
 * (success value or an error [Result2]) rather than thrown.
 */
interface SceneAssetImporter {
    fun findAssetPath(scene: Scene, id: String): Either<Result2, String>

    fun importFromUri(
        scene: Scene,
        uri: Uri,
        importType: SceneWriteOptions
    ): Either<Result2, String>
}
