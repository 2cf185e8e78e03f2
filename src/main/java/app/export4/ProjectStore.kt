package app.export4

import resources.strings.EncodedStrings
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import com.prinovo.app.motion.scene.EMPTY_SCENE
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.isEditingNestedScene
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.app.motion.scene.updateCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.Locale
import java.util.UUID
import app.logging2.TaggedLog
import app.util2.ContextHelpers
import app.util2.EnumLookup
import util.async

class ProjectStore
/** Creates a store for the given context with a new random project id and an empty scene holder. */
constructor(private val context: Context) {
    val sceneHolder: SceneHolder = SceneHolder()
    private var projectId: UUID = UUID.randomUUID()
    private var currentScene: Scene? = null
    private val handler: Handler = Handler()
    private val saveRunnable: Runnable =
            Runnable { MediaRelinker.getExecutor().async { saveScene() } }

    /**
     * Writes [text] to [file] and syncs it to storage before returning.
     */
    private fun writeText(file: File, text: String, charset: Charset = Charsets.UTF_8) {
        val bytes = text.toByteArray(charset)
        writeBytes(file, bytes)
    }

    private fun writeBytes(file: File, array: ByteArray) {
        FileOutputStream(file).use {
            it.write(array)
            it.flush()
            it.fd.sync()
        }
    }

    private object SaveLock

    /**
     * Restores the project from the saved instance state or, if that is null or none of its
     * scene files could be read, from the intent. Without an intent the empty scene is used.
     */
    fun restoreState(savedInstanceState: Bundle?, intent: Intent?) {
        // Try to short-cut by restoring a saved state if we have one.
        var restored = false

        if (savedInstanceState != null) {
            projectId = UUID.fromString(savedInstanceState.getString(util.StringDecoder.h("", 1935))!!)
            val nestedIds = savedInstanceState.getLongArray(util.StringDecoder.h("", 483))
            val files = arrayOf(sceneFile, backupFile, tempFile, ContextHelpers.projectMediaByUuid(context, projectId))
            for (file in files) {
                try {
                    val sceneJson = file.readText()
                    val scene = unserializeScene(sceneJson)
                    sceneHolder.rootScene = scene
                    restored = true

                    for (it in scene.mediaInfo.values) {
                        updateCache(it)
                    }

                    break
                } catch (ioe: FileNotFoundException) {
                    // Log the directory listing to help debug the missing file, then try the next one.
                    val listing = ContextHelpers.projectsDir(context).list()
                    TaggedLog.logToCrashlytics("${util.StringDecoder.h("", 4)}$file${util.StringDecoder.h("", 40)}${listing.size}${util.StringDecoder.h("", 34)}${listing.joinToString(util.StringDecoder.h("", 6))}")
                    FirebaseCrashlytics.getInstance().recordException(ioe)
                }
            }

            if (restored) {
                while(sceneHolder.isEditingNestedScene) {
                    sceneHolder.endEditingNestedScene()
                }
                nestedIds?.forEach {sceneHolder.editNestedScene(it)}
            }
        }

        if (!restored) {
            if (intent != null) {
                val project = intent.getStringExtra(util.StringDecoder.h("", -46))
                val nestedIds = intent.getLongArrayExtra(util.StringDecoder.h("", 3))
                val name = intent.getStringExtra(util.StringDecoder.h("", 54)) ?: util.StringDecoder.h("", 5)
                val type = intent.getStringExtra(util.StringDecoder.h("", 65))?.uppercase(Locale.ENGLISH)
                val type2 = type?.let { EnumLookup.findEnumByName(SceneType.values(), it) } ?: SceneType.SCENE
                val width = intent.getIntExtra(util.StringDecoder.h("", 69), 1280)
                val height = intent.getIntExtra(util.StringDecoder.h("", 4), 720)
                val frames = intent.getIntExtra(util.StringDecoder.h("", 22), 3000)
                val bgColor = intent.getIntExtra(util.StringDecoder.h("", 2), 0x00000000)
                val templateLink = intent.getStringExtra(util.StringDecoder.h("", -36))

                // A given project id selects the project to load.
                if (project != null) {
                    projectId = UUID.fromString(project)
                }
                if (sceneFile.exists()) {
                    val sceneJson = sceneFile.readText()
                    val scene = unserializeScene(sceneJson)
                    sceneHolder.rootScene = scene

                    for (it in scene.mediaInfo.values) {
                        updateCache(it)
                    }

                    while(sceneHolder.isEditingNestedScene) {
                        sceneHolder.endEditingNestedScene()
                    }
                    nestedIds?.forEach {sceneHolder.editNestedScene(it)}
                } else {
                    sceneHolder.scene = Scene(title = name, type = type2, width = width.coerceIn(16, 4096), height = height.coerceIn(16, 4096),
                        exportWidth = width.coerceIn(16, 4096), exportHeight = height.coerceIn(16, 4096), framesPerHundredSeconds = frames.coerceIn(1200, 12000),
                        background = SolidColor(Color.red(bgColor) / 255.0f, Color.green(bgColor) / 255.0f, Color.blue(bgColor) / 255.0f, Color.alpha(bgColor) / 255.0f),
                        templateLink = templateLink)
                }
            } else {
                // Default blank scene
                sceneHolder.scene = EMPTY_SCENE
            }
        }
        currentScene = sceneHolder.rootScene
    }

    /** Schedules a save in 400 ms; [force] makes it save even if the scene has not changed. */
    fun postDelayedSave(force: Boolean) {
        if (force) {
            currentScene = null
        }
        handler.removeCallbacks(saveRunnable)
        handler.postDelayed(saveRunnable, 400)
    }

    /** The UUID of the current project. It is saved with the instance state and restored from it;
     * unless restored or given by the intent it is randomly generated. */
    val projectIdEx get() = projectId

    fun getProjectId(): UUID = projectId

    /** Saves the current scene and writes the project id, the edited nested scenes and the template link into [outState]. */
    fun saveState(outState: Bundle?, isFinishing: Boolean) {
        if (outState != null) {
            TaggedLog.logToCrashlytics("${util.StringDecoder.h("", 3)}$sceneFile${util.StringDecoder.h(EncodedStrings.FINISHING_LOG_TEXT, 52)}$isFinishing)")
            saveScene(!isFinishing)
            outState.putString(util.StringDecoder.h("", 989), projectIdEx.toString())
            outState.putLongArray(util.StringDecoder.h("", 145), sceneHolder.editingNestedSceneIds.toLongArray())
            outState.putString(util.StringDecoder.h("", 99), sceneHolder.rootScene.templateLink)
        }
    }

    /** Saves the root scene to the scene file if it is not the scene saved last, or if no scene file
     * exists and [saveEvenIfEmpty] is set. The old scene file is kept as the backup. */
    fun saveScene(saveEvenIfEmpty: Boolean = false) {
        synchronized(SaveLock) {
            handler.removeCallbacks(saveRunnable)

            val rootScene = sceneHolder.rootScene
            if (currentScene !== rootScene || (!sceneFile.exists() && saveEvenIfEmpty)) {
                TaggedLog.logDebugObject(this) { util.StringDecoder.h("", 65) }

                val json = serializeScene(rootScene)
                writeText(tempFile, json)

                // Verify what was written before it replaces the scene file.
                val readBack = tempFile.readText()
                if (readBack != json) {
                    throw IllegalStateException(util.StringDecoder.h(4, ""))
                }

                backupFile.delete()
                sceneFile.renameTo(backupFile)
                tempFile.renameTo(sceneFile)

                currentScene = rootScene
            }
        }
    }

    /** Disposes the current sceneholder's contents and reloads the scene stored on the disk. */
    fun reloadScene() {
        synchronized(SaveLock) {
            handler.removeCallbacks(saveRunnable)

            sceneHolder.rootScene = unserializeScene(sceneFile.readText())
        }
    }

    val sceneFile: File
        get() = ContextHelpers.projectCacheByUuid(context, projectId)

    val tempFile: File
        get() = ContextHelpers.projectFileById(context, projectId)

    val backupFile: File
        get() = ContextHelpers.projectThumbByUuid(context, projectId)
}
