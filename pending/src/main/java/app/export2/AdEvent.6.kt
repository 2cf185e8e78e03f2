package app.export2

import app.bundle.LayerType
import app.bundle.PlacementLocation

// Event types for layer presets, project references, canvas settings and project errors.
sealed class AdEvent {

    // === Layers ===
    data class LayerPresetPlacement(val projectId: String?, val presetId: String, val layerType: LayerType?, val location: PlacementLocation) : AdEvent()

    // === Projects ===
    data class ProjectKey(val projectId: String): AdEvent()
    data class ProjectError(val projectPackageId: String, val errorInfo: String): AdEvent()
    data class ProjectCanvas(val projectId: String, val projectWidth: Int, val projectHeight: Int, val frameRate: Int, val background: String): AdEvent()
    data class ProjectReference(val projectId: String): AdEvent()

    object Default: AdEvent()
}
