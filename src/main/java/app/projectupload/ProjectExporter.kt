/*
 * Exports the chosen projects through the share sheet and reports each stage to the event
 * listener. One ProjectsExport event goes out per project first. With exactly one project whose
 * scene is passed in or parses from its file, the scene is shared as pretty-printed text;
 * otherwise every project file is zipped into a cache archive and shared. Every exportInfo entry
 * gets the shared payload's size. A failure logs Failed2 per project and is rethrown, while
 * success logs Queued per exportInfo entry.
 */
package app.projectupload

import app.export2.EventListener
import app.export2.AdEvent
import android.app.Activity
import app.bundle.ProjectExportInfo

import app.util2.ContextHelpers
import com.prinovo.app.motion.R
import com.prinovo.app.motion.project.ProjectInfo.ProjectSummary
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.MalformedSceneException
import com.prinovo.app.motion.scene.serializer.serializeScene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.share.ShareHelper
import functional.Either
import functional.runCatching
import text.StringTable
import util.StringDecoder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Shared formatter used only to stamp the current date into the archive file name.
 */
private val dateFormat = SimpleDateFormat(StringDecoder.h("", 17), Locale.ENGLISH)

// Zips the saved file of every project into a new archive inside a fresh cache subdirectory.
private fun createProjectsArchive(
    activity: Activity,
    projects: List<ProjectSummary>,
    filename: String
): File {
    // The millisecond timestamp gives each call its own directory, so the existence check below
    // only trips when two calls land in the same millisecond.
    val cacheSubdir = activity.cacheDir.resolve(StringTable.h(14, "")).resolve("t" + System.currentTimeMillis())
    val archiveFile = cacheSubdir.resolve(filename)
    if (archiveFile.exists()) {
        error(StringTable.h(149, ""))
    }
    archiveFile.parentFile?.mkdirs()
    archiveFile.outputStream().use { fos ->
        ZipOutputStream(fos).use { zo ->
            for (project in projects) {
                val sourceFile = ContextHelpers.projectFileByName(activity, project.id)
                // Entries are named after the source file, and ZipOutputStream throws ZipException
                // if two projects resolve to the same name.
                zo.putNextEntry(ZipEntry(sourceFile.name))
                sourceFile.inputStream().use { it.copyTo(zo) }
            }
        }
    }
    return archiveFile
}

/**
 * A malformed file yields null rather than an error, so the caller falls back to the archive path
 * with that single project's raw file.
 */
private fun unserialize(serializedScene: String) =
    try {
        unserializeScene(serializedScene)
    } catch (e: MalformedSceneException) {
        null
    }

fun Activity.exportSelectedProjects(
    selectedProjects: List<ProjectSummary>,
    eventLogger: EventListener,
    scenes: List<Scene?>,
    exportInfo: MutableList<ProjectExportInfo>
) {
    selectedProjects.forEach { eventLogger.onEvent(AdEvent.ProjectsExport(R.id.projectListRecyclerView, listOf(it.id))) }
    when (val result = functional.runCatching {
        // A scene passed in wins; the file is read and parsed only when scenes is empty or starts
        // with null.
        val singleScene = if (selectedProjects.size == 1) scenes.firstOrNull() ?: unserialize(ContextHelpers.projectFileByName(this, selectedProjects.first().id).readText()) else null
        if (singleScene != null) {
            val projectName = singleScene.title.ifBlank { selectedProjects.first().id }
            val serialized = serializeScene(singleScene, pretty = true)
            serialized.also {
                // The size is the UTF-8 byte count of the text, so a title containing "é" adds 2
                // bytes, not 1.
                exportInfo.forEachIndexed { index, info -> exportInfo[index] = info.copy(fileSize = serialized.toByteArray().size.toLong()) }
            }
            ShareHelper.shareStringAsFile(
                this,
                serialized, StringDecoder.h("", 27),
                "$projectName"+ StringDecoder.h("", 28),
                getString(R.string.share_chooser_export_single_scene),
                eventLogger
            )
        } else {
            val zipFilename = StringDecoder.h("", -115)+dateFormat.format(Date())+StringDecoder.h("", 39)
            val cachedZipFile = createProjectsArchive(this, selectedProjects, zipFilename)
            // Read after the zip streams are closed, so the length includes the finished archive.
            exportInfo.forEachIndexed { index, info -> exportInfo[index] = info.copy(fileSize = cachedZipFile.length()) }
            ShareHelper.shareFileDefault(
                this,
                cachedZipFile, StringDecoder.h("", 975),
                getString(R.string.share_chooser_export_multiple_scenes_archive),
                eventLogger
            )
        }
    }) {
        is Either.Left<*> -> {
            val exception = result.value as Throwable
            selectedProjects.forEach {
                eventLogger.onEvent(AdEvent.Failed2(R.id.projectListRecyclerView, listOf(it.id), IllegalStateException(exception.message ?: exception.localizedMessage)))
            }
            // Rethrown after logging so the caller still sees the original exception.
            throw exception
        }
        is Either.Right<*> -> {}
    }
    // Pairs selection and exportInfo by position, so selected projects beyond the end of
    // exportInfo log nothing, and the id logged is the one stored in exportInfo.
    selectedProjects.forEachIndexed { index, _ ->
        val info = exportInfo.getOrNull(index)
        if (info != null) {
            eventLogger.onEvent(AdEvent.Queued(R.id.projectListRecyclerView, listOf(info.projectId)))
        }
    }
}
