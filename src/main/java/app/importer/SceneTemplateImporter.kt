/*
 * Contract for importing a scene for a template id, yielding a failure or a string.
 */
package app.importer

import errors.Result2
import com.prinovo.app.motion.scene.Scene
import functional.Either

interface SceneTemplateImporter {
    fun importTemplate(scene: Scene, templateId:String):Either<Result2, String>
}
