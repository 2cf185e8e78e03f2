package com.prinovo.app.motion.scene

import app.util2.UriStreamOpener
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.visualeffect.visualEffectById
import kotlin.math.min

/** What may keep a scene from exporting well on this device; the user may export anyway. */
enum class ExportProblem { RESOLUTION_TOO_HIGH, RESOLUTION_UNSUPPORTED, TOO_MANY_LAYERS, MISSING_MEDIA, UNSUPPORTED_EFFECT }

/**
 * The scene's export problems: a shorter side above the device's [PersistSettings.maxRes], a size
 * the device has no layer budget for (its maxLayers is negative), more video layers at one frame
 * than that budget, media that can't be opened, and effects this build doesn't know.
 */
fun Scene.checkCanExport(opener: UriStreamOpener): Set<ExportProblem> {
    val problems = LinkedHashSet<ExportProblem>()
    val shorterSide = min(width, height)
    if (shorterSide > PersistSettings.maxRes) problems += ExportProblem.RESOLUTION_TOO_HIGH
    val maxLayers = when {
        shorterSide <= 720 -> PersistSettings.maxLayers720
        shorterSide <= 1080 -> PersistSettings.maxLayers1080
        shorterSide <= 1440 -> PersistSettings.maxLayers1440
        else -> PersistSettings.maxLayers2160
    }
    if (maxLayers < 0) {
        problems += ExportProblem.RESOLUTION_UNSUPPORTED
    } else if ((0 until frameCount).any { statsForFrame(it).activeVideoLayers > maxLayers }) {
        problems += ExportProblem.TOO_MANY_LAYERS
    }
    if (externalMediaSequence().any { !opener.canOpen(it) }) problems += ExportProblem.MISSING_MEDIA
    if (effectIdsSequence().any { visualEffectById(it) == null }) problems += ExportProblem.UNSUPPORTED_EFFECT
    return problems
}
