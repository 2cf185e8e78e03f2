/*
 * Adapts the scene serializer functions to SceneTemplateManager. Saving turns a Scene and an
 * optional template URI into a string, and loading parses an XML string back into a Scene.
 */
package app.scene.io

import app.importer.SceneTemplateManager
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.importer.data.SceneSerializerImplParseException as ParseException

class SceneSerializer : SceneTemplateManager {

    override fun saveAsTemplate(scene: Scene, templateUri: String?): String =
        serializeScene(scene, templateUri = templateUri)

    /**
     * Only ParseException becomes null; any other exception still propagates.
     */
    override fun loadScene(xmlString: String): Scene? {
        return try {
            unserializeScene(xmlString)
        } catch (e: ParseException) {
            null
        }
    }
}
