/*
 * Builds a sorted list of project summaries off the calling thread and hands it to a
 * caller-supplied callback. observeProjects wraps ProjectListLoader in a ResultTask on one shared
 * executor, with ProjectListCallback as its result handler. The loader reads a JSON cache of
 * summaries, reuses entries whose timestamp still matches the project file, and otherwise parses
 * candidate files through ProjectFileReader. It then sorts by the persisted order, rewrites the
 * cache and deletes files in a second cache directory whose names match no current summary.
 */
package com.prinovo.app.motion.project

import android.app.Activity
import app.di.AppHolder
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.PersistSettings.ProjectSortOrder
import com.prinovo.app.motion.project.ProjectInfo.ProjectSummary
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.serializer.MalformedSceneException
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.squareup.moshi.JsonDataException
import app.serialization.MoshiHolder
import app.util2.ResultTask
import app.util2.projectDataByName
import app.util2.projectEntryByName
import app.util2.projectItemByName
import app.util2.projectsDir
import app.logging2.TaggedLog
import util.StringDecoder
import util.RandomUtils
import java.io.File
import java.io.FileFilter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.Executors

/**
 * A single thread serves every call, so two refreshes run one after the other, never at once, and
 * their cache file writes don't overlap.
 */
private val executor = Executors.newSingleThreadExecutor()

/**
 * Loads the project list on a background executor and passes it to [onRefresh].
 */
fun Activity.observeProjects(onRefresh: (List<ProjectSummary>) -> Unit): ResultTask<List<ProjectSummary>> {
    return ResultTask(executor, ProjectListLoader(this)).withResultHandler(ProjectListCallback(this, onRefresh))
}


private class ProjectListLoader(private val activity: Activity): () -> List<ProjectSummary> {
    /**
     * Does blocking file reads and writes, which is why it runs on the executor rather than the
     * caller's thread.
     */
    override fun invoke(): List<ProjectSummary> {
        val cacheFile = activity.cacheDir.resolve(RandomUtils.xorChars(135, ""))
        // A missing, unreadable or malformed cache becomes null, and then every project is parsed
        // from disk.
        val cache = if (cacheFile.exists()) {
            try {
                MoshiHolder.moshi.adapter(ProjectInfoCache::class.java)!!.fromJson(cacheFile.readText())
            } catch (e: IOException) {
                null
            } catch (e: JsonDataException) {
                null
            }
        } else null
        TaggedLog.logDebugObject(activity) { StringDecoder.decode("", 2337) }
        // Only plain files count, so subdirectories are skipped; listFiles returns null when the
        // directory can't be listed, which gives an empty list.
        val files = activity.projectsDir().listFiles(FileFilter { it.isFile })?: emptyArray()
        val primaryFiles = files.filter { it.extension == RandomUtils.xorChars(45, "") }
        // Each base name is kept once: a secondary file is dropped when a primary file shares its
        // name, and a tertiary file when either does. For example, a.P, a.S and b.S leave a.P and
        // b.S.
        val secondaryFiles = files.filter { it.extension == RandomUtils.xorChars(-28, "") }.filterNot { secondName -> primaryFiles.any { it.nameWithoutExtension == secondName.nameWithoutExtension } }
        val tertiaryFiles = files.filter { it.extension == RandomUtils.xorChars(77, "") }.filterNot { secondName -> primaryFiles.any { it.nameWithoutExtension == secondName.nameWithoutExtension } || secondaryFiles.any { it.nameWithoutExtension == secondName.nameWithoutExtension} }
        val projectFiles = primaryFiles + secondaryFiles + tertiaryFiles

        // When no candidate can be parsed, a placeholder summary with zero sizes and the SCENE
        // type still lists the file, so unreadable projects stay visible.
        val summaries = projectFiles.map { file ->
            val title = file.nameWithoutExtension
            val cachedData = cache?.projects?.get(title)
            // A cached summary is reused only when cacheValidity() isn't -1 and its lastModified
            // equals the file's current timestamp; any change to the file forces a fresh parse.
            if (cachedData != null && cachedData.cacheValidity() != -1L && cachedData.lastModified == file.lastModified()) {
                cachedData
            } else {
                // The first candidate file that can be read supplies the summary
                listOf(file, activity.projectEntryByName(title), activity.projectDataByName(title), activity.projectItemByName(title))
                        .asSequence()
                        .map(ProjectFileReader(title, activity))
                        .filterNotNull()
                        .firstOrNull() ?: ProjectSummary(title, RandomUtils.xorChars(2745, ""), 0, 0, 0, 0, file.lastModified(), file.length(), SceneType.SCENE, 0L, 0, null)
            }
        }.let {
            // sortedWith is stable, so summaries with equal keys keep the primary, secondary,
            // tertiary order built above.
            when(PersistSettings.projectSortOrder) {
                ProjectSortOrder.TITLE -> it.sortedWith(TitleComparator())
                ProjectSortOrder.LAST_MODIFIED -> it.sortedWith(LastModifiedComparator())
                ProjectSortOrder.LAST_MODIFIED_DESC -> it.sortedWith(LastModifiedDescComparator())
            }
        }

        // The rebuilt cache holds only the projects found in this pass, so entries for removed
        // projects drop out.
        val newCache = ProjectInfoCache(106019, summaries.associateBy { it.id })

        // The cache only saves reading the files again: a cache file that can't be written is skipped.
        try {
            MoshiHolder.moshi.adapter(ProjectInfoCache::class.java)!!.toJson(newCache)!!.also { cacheFile.writeText(it) }
        } catch (e: IOException) {
            TaggedLog.logErrorObject(activity) { e.toString() }
        }

        // Files here are named id_lastModified with an extension chosen by scene type; a file with
        // one of the listed extensions is deleted when no current summary produces its exact name,
        // such as one left under an older timestamp after the project was saved again.
        AppHolder.application.cacheDir.resolve(RandomUtils.xorChars(41, "")).let { cacheDir ->
            if (cacheDir.exists()) {
                val currentSet = summaries.map { cacheDir.resolve("${it.id}_${it.lastModified}." + if (it.type == SceneType.ELEMENT) RandomUtils.xorChars(5, "") else RandomUtils.xorChars(3355, "")) }
                val existingSet = cacheDir.listFiles().filter { it.extension == RandomUtils.xorChars(-121, "") || it.extension == RandomUtils.xorChars(2379, "") || it.extension == RandomUtils.xorChars(3, "") }
                // File equality compares paths, so the names built above must match the names on
                // disk exactly.
                val needsDeletion = existingSet - currentSet
                needsDeletion.forEach { it.delete() }
            }
        }

        TaggedLog.logDebugObject(activity) { StringDecoder.decode("", 95) }

        return summaries
    }
}

/**
 * Turns one candidate file into a summary, or null when the file is missing, unreadable or
 * malformed, letting the loader's sequence move on to the next candidate. The given name, not the
 * file's own name, fills the summary's first field, so every candidate reports under the project's
 * name.
 */
private class ProjectFileReader(private val name: String, private val activity: Activity) : (File) -> ProjectSummary? {
    override fun invoke(file: File): ProjectSummary? {
        return readProject(file)
    }

    private fun readProject(file: File): ProjectSummary? {
        return if (file.exists()) {
            try {
                val fileString = file.readText()
                try {
                    val scene = unserializeScene(fileString).let {
                        // Media size is the sum over all mediaInfo values, so entries of 100 and
                        // 250 give 350.
                        ProjectSummary(name, it.title, it.width, it.height, it.totalTime, it.framesPerHundredSeconds, file.lastModified(), file.length(), it.type, it.mediaInfo.values.sumOf { it.size }, it.formatVersion, it.templateLink)
                    }
                    scene
                } catch (e: MalformedSceneException) {
                    // The full stack trace and the whole file text go into one error log entry.
                    val stackTrace = StringWriter().apply { e.printStackTrace(PrintWriter(this)) }
                    TaggedLog.logErrorObject(activity) {
                        RandomUtils.xorChars(3, "") + stackTrace.buffer + RandomUtils.xorChars(6, "") + fileString
                    }
                    null
                }
            } catch (e: IOException) {
                TaggedLog.logErrorObject(activity) { RandomUtils.xorChars(41, "") + file.absolutePath }
                null
            }
        } else null
    }
}

/**
 * Orders by lowercased title; titles that differ only in case compare as equal and keep their
 * prior order.
 */
private class TitleComparator : Comparator<ProjectSummary> {
    override fun compare(o1: ProjectSummary, o2: ProjectSummary): Int {
        val title1 = o1.title.lowercase()
        val title2 = o2.title.lowercase()
        return compareValues(title1, title2)
    }
}

private class LastModifiedComparator : Comparator<ProjectSummary> {
    override fun compare(o1: ProjectSummary, o2: ProjectSummary) = compareValues(o1.lastModified, o2.lastModified)
}

/**
 * The arguments are swapped to put the newest first.
 */
private class LastModifiedDescComparator : Comparator<ProjectSummary> {
    override fun compare(o1: ProjectSummary, o2: ProjectSummary) = compareValues(o2.lastModified, o1.lastModified)
}

/**
 * Passes the list through unchanged, with debug logs before and after the caller's callback.
 */
private class ProjectListCallback(private val activity: Activity, private val callback: (List<ProjectSummary>) -> Unit): (List<ProjectSummary>) -> Unit {
    override fun invoke(summaries: List<ProjectSummary>) {
        TaggedLog.logDebugObject(activity) { StringDecoder.decode("", 175) }
        callback(summaries)
        TaggedLog.logDebugObject(activity) { StringDecoder.decode("", 5) }
    }

}
