/*
 * Declares a receiver for AdEvent values along with nested AdEvent subclasses that each carry a
 * project id, some also a preset id or LayerType.
 */
package app.export2

import app.bundle.LayerType

interface EventListener {
    fun onEvent(event: AdEvent)

    /** The editor's project-sheet and preset events (sent by EditViewModel). */
    data class ProjectTarget2(val projectId: String) : AdEvent()
    data class ProjectId(val projectId: String) : AdEvent()
    data class ProjectRef5(val projectId: String) : AdEvent()
    data class PresetLayer(val projectId: String, val presetId: String, val layerType: LayerType) : AdEvent()
    data class LayerRef(val projectId: String, val layerType: LayerType) : AdEvent()
}
