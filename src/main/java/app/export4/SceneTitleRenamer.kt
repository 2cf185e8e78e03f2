/*
 * Returns a copy of a scene whose title has a fixed decoded suffix appended, leaving the input
 * scene unchanged.
 */
package app.export4

import com.prinovo.app.motion.scene.Scene
import text.StringTable

object SceneTitleRenamer : (Scene) -> Scene {

    override fun invoke(scene: Scene): Scene {
        return renameScene(scene)
    }

    /**
     * Appends a suffix to the scene title.
     */
    private fun renameScene(scene: Scene): Scene {
        return scene.copy(title = scene.title + StringTable.decode("", 3))
    }
}
