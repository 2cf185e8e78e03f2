/*
 * Replaces a composition's time range with the export's frame window from buildFrameRange.
 * runExport applies it only when the exporter uses a composition range.
 */
package app.export3

import media.model.Composition

internal class SessionCompositionLambda(private val sceneRequest: SceneExportRequest) : (Composition<*>) -> Composition<*> {
    override fun invoke(s: Composition<*>): Composition<*> {
        return s.copy(timeRange = buildFrameRange(sceneRequest.scene, sceneRequest.exportParams))
    }
}
