package app.export4

import android.content.Context
import app.util2.ContextHelpers
import app.util2.projectFileByName
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.app.motion.scene.updateCache
import java.io.File
import java.util.UUID
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref

/**
 * Reads a project package written by [MediaExporter.exportFiles]: copies its media into the
 * app's media folder, points the scenes' media at those copies and saves each scene as a project.
 */
object ProjectImporter {

    /** Imports a downloaded or shared package; each scene keeps its id unless that project exists. */
    fun importPackagedProject(context: Context, file: File, onProgress: (String) -> Unit, templateName: String): ImportSummary =
        importProject(context, file, null, false)

    /**
     * Imports the package [zipFileUri]. A single scene is saved under [projectIdOverride] when given,
     * replacing that project; without it an existing project is replaced only if [canOverwrite], else the scene gets a new id.
     */
    fun importProject(context: Context, zipFileUri: File, projectIdOverride: String?, canOverwrite: Boolean): ImportSummary {
        val sceneIds = mutableListOf<UUID>()
        val missing = Ref.IntRef()
        val skipped = Ref.IntRef()
        var failed = 0
        var audio = 0
        var video = 0
        var image = 0
        var other = 0
        ZipFile(zipFileUri).use { zip ->
            val signatures = zip.getEntry(MediaExporter.MANIFEST)?.let { entry ->
                zip.getInputStream(entry).bufferedReader().readLines()
                    .filter(ContainsColonPredicate)
                    .map(ManifestEntryParser)
                    .associate { (key, sample) -> key to sample.name }
            } ?: emptyMap()

            val mediaDir = ContextHelpers.internalMediaDir(context).apply { mkdirs() }
            val entries = zip.entries().toList()
            for (entry in entries.filter { !it.isDirectory && it.name.startsWith(MediaExporter.MEDIA_DIR) }) {
                val target = File(mediaDir, entry.name.removePrefix(MediaExporter.MEDIA_DIR))
                if (!target.canonicalPath.startsWith(mediaDir.canonicalPath + File.separator)) continue
                if (!target.exists()) {
                    zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
                }
            }

            for (entry in entries.filter { !it.isDirectory && it.name.startsWith(MediaExporter.SCENE_DIR) }) {
                val scene = unserializeScene(zip.getInputStream(entry).bufferedReader().readText(), skipInvalidElements = true)
                val imported = scene.mapMediaUris(MediaUriRemapper(context, scene, signatures, IntRefCounter(missing), IntRefIncrementer(skipped)))
                for (info in imported.mediaInfo.values) {
                    updateCache(info)
                    val mime = info.mime ?: ""
                    when {
                        mime.startsWith("audio/") -> audio++
                        mime.startsWith("video/") -> video++
                        mime.startsWith("image/") -> image++
                        else -> other++
                    }
                }
                var id = projectIdOverride ?: entry.name.removePrefix(MediaExporter.SCENE_DIR)
                if (context.projectFileByName(id).exists() && !canOverwrite && projectIdOverride == null) {
                    id = UUID.randomUUID().toString()
                }
                val uuid = runCatching { UUID.fromString(id) }.getOrNull()
                if (uuid == null) {
                    failed++
                    continue
                }
                context.projectFileByName(id).apply { parentFile?.mkdirs() }.writeText(serializeScene(imported))
                sceneIds += uuid
            }
        }
        return ImportSummary(failed, sceneIds, emptyList(), emptyList(), missing.element, skipped.element, audio, video, image, other)
    }
}
