/*
 * Sealed record of a template's media. Unspecified carries nothing, and TemplateMedia names the
 * package, the project, its scene type, the original media type and the import-preview state that
 * triggered the editor.
 */
package app.export2

import com.prinovo.app.motion.scene.SceneType
import com.prinovo.template.importpreview.ui.ImportPreviewState
import media.probe.MediaType

sealed class TemplateMediaChange {

    object Unspecified : TemplateMediaChange()

    data class TemplateMedia(
        val projectPackageId: String,
        val projectId: String,
        val projectType: SceneType,
        val originalMediaType: MediaType,
        val templateEditorTriggerPoint: ImportPreviewState
    ) : TemplateMediaChange()

    /**
     * Differs from TemplateMedia only by replacedMediaType, the type of the media put in place of
     * the original.
     */
    data class MediaReplacement(
        val projectPackageId: String,
        val projectId: String,
        val projectType: SceneType,
        val originalMediaType: MediaType,
        val replacedMediaType: MediaType,
        val templateEditorTriggerPoint: ImportPreviewState
    ) : TemplateMediaChange()
}
