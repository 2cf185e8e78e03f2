package app.importer

import android.net.Uri
import errors.Result2
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import functional.Either

/**
 * [SceneXmlParser] that reads the scene with the scene serializer; text that is not a scene fails
 * with an import error that names the [Uri] it came from.
 */
class SceneXmlParserImpl : SceneXmlParser {
    override fun parseSceneXml(xmlString: String, uri: Uri): Either<Result2, Scene> = try {
        Either.Right(unserializeScene(xmlString))
    } catch (e: Exception) {
        Either.Left(Result2(e, Result2.Code.GENERIC, Result2.Category.DESERIALIZATION, description = "Not a scene: $uri"))
    }
}
