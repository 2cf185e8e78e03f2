package app.importer

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.serializer.unserializeScene

/** [SceneTemplateManager] over the scene serializer: a scene file's text and back. */
class SceneTemplateManagerImpl : SceneTemplateManager {
    override fun saveAsTemplate(scene: Scene, templateUri: String?): String = serializeScene(scene, templateUri = templateUri)

    override fun loadScene(xmlString: String): Scene = unserializeScene(xmlString)
}
