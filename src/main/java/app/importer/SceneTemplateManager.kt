/*
 * Contract for saving scenes as templates and rebuilding scenes from XML strings.
 */
package app.importer

import com.prinovo.app.motion.scene.Scene

interface SceneTemplateManager {
    fun saveAsTemplate(scene: Scene, templateUri: String? = null): String
    fun loadScene(xmlString: String): Scene
}
