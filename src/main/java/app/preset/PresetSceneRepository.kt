/*
 * Builds preset scenes and stores them. createPresetForElement wraps one element in a new
 * transparent PRESET scene, serializes it, writes it to a cache file named by a fresh UUID, and
 * returns that UUID as text. createPresetById loads a project's scene by id and passes a copy,
 * built with the title, to the asset importer.
 */
package app.preset

import app.export2.EventListener

import android.content.Context

import app.util2.projectCacheByUuid

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.updateParent

import reporting.logFailure
import reporting.mapFailure

import errors.Result2

import functional.Either
import functional.runCatching

import app.importer.SceneTemplateManager

import app.preset2.PresetResolver

import app.project.storage.ProjectSceneSource
import app.project.storage.SceneAssetImporter

import java.util.UUID

/**
 * The constructor only stores the injected collaborators, and the repository keeps no mutable
 * state.
 */
class PresetSceneRepository(
    private val context: Context,
    private val sceneSerializer: SceneTemplateManager,
    private val getSceneByProjectIdUseCase: ProjectSceneSource,
    private val writeSceneToFileUseCase: SceneAssetImporter,
    private val eventLogger: EventListener
) : PresetResolver {

    override fun createPresetForElement(
        sceneElement: SceneElement,
        scene: Scene,
        currentTime: Int,
        title: String
    ): Either<Result2, String> {
        // Any exception from the steps below turns into a Left, mapped to a generic,
        // storage-category, error-severity Result2 and passed to logFailure. A normal finish
        // returns Right with the id.
        return runCatching {
            // Create the preset scene with the captured element
            val presetSceneElement = when {
                // A parented element is rebuilt through updateParent with null as the new parent,
                // at its fractional time for currentTime. Both branches then clear fillImage and
                // fillVideo, so the preset carries no media fill.
                sceneElement.parent != null -> sceneElement.updateParent(
                    scene, null, sceneElement.fractionalTime(currentTime)
                )
                else -> sceneElement
            }
                .copy(fillImage = null, fillVideo = null)

            // The export size is set equal to the source scene's size.
            val presetSourceScene = Scene(
                // Source scene parameters
                title = title,
                width = scene.width,
                height = scene.height,
                exportWidth = scene.width,
                exportHeight = scene.height,

                // Scene data
                elements = listOf(presetSceneElement),

                background = SolidColor.TRANSPARENT,
                type = SceneType.PRESET
            )

            // Save the preset to disk
            val presetBaseId = UUID.randomUUID()
            // A new random UUID is taken on each call, so every preset gets its own cache
            // location.
            val presetFile = context.projectCacheByUuid(presetBaseId)

            // Serialization runs before the write, so a serializer exception leaves nothing
            // written.
            presetFile.writeText(sceneSerializer.saveAsTemplate(presetSourceScene))

            // Return the base ID
            "${presetBaseId}"
        }
            .mapFailure(Result2.Code.GENERIC, Result2.Category.STORAGE, Result2.ErrorSeverity.ERROR)
            .logFailure(eventLogger)
    }

    override fun createPresetById(
        presetId: String,
        title: String
    ): Either<Result2, String> {
        // A load failure is returned unchanged. On success, the copied scene and presetId go to
        // findAssetPath, and its Either becomes the result.
        return when (val sceneResult = getSceneByProjectIdUseCase.loadScene(presetId)) {
            is Either.Left -> sceneResult
            is Either.Right -> writeSceneToFileUseCase.findAssetPath(sceneResult.value.copy(title), presetId)
        }
    }

}
