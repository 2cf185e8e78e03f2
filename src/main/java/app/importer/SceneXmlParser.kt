package app.importer

import android.net.Uri
import errors.Result2
import com.prinovo.app.motion.scene.Scene
import functional.Either

/**
 * Responsible for parsing and converting an XML string to a [Scene] object.
 */
interface SceneXmlParser {
    /**
     * Parse a Scene string to a [Scene] object.
     * @param xmlString Scene XML string to parse.
     * @return [Scene] object if successful, [Error] otherwise.
     */
    fun parseSceneXml(xmlString: String, uri: Uri): Either<Result2, com.prinovo.app.motion.scene.Scene>
}
