package app.export4

import android.os.Handler
import com.prinovo.app.motion.project.`ProjectPackager$packageProjectsTo$4$1$1$3$1$sig$1$ParseException`
import com.prinovo.app.motion.project.`ProjectPackager$packageProjectsTo$requiredEffects$1$Exception`
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import text.StringTable

class MediaExporter(
    private val handler: Handler,
) {

    /**
     * Progress callback for one entry being written into the archive.
     * Updates the running entry index and reports the estimated archive size.
     */
    internal class ProgressTracker(
        private val entryIndex: Ref.IntRef,
        private val baseIndex: Ref.IntRef,
        private val entryBytes: Long,
        private val blockSize: Long,
        private val exporter: MediaExporter,
        private val archiveSize: Ref.LongRef,
        private val outFile: File,
        private val expectedTotalSize: Long,
        private val lastReportedProgress: Ref.LongRef,
        private val indexProgress: (Int, Int) -> Unit,
        private val totalEntries: Int,
        private val progress: (Long, Long) -> Unit,
        private val progressTotal: Long,
    ) : Lambda<Unit?>(1), (Long) -> Unit? {

        override fun invoke(bytesDone: Long): Unit? =
            try {
                onBytesCopied(bytesDone)
                Unit
            } catch (e: `ProjectPackager$packageProjectsTo$4$1$1$3$1$sig$1$ParseException`) {
                null
            }

        fun onBytesCopied(bytesDone: Long) {
            val base = baseIndex.element
            val blocks = maxOf(1L, minOf(entryBytes, bytesDone) / blockSize)
            entryIndex.element = base + blocks.toInt()
            exporter.handler.post { indexProgress(entryIndex.element, totalEntries) }

            archiveSize.element = outFile.length()
            // Estimate 75% of the expected size, but never less than what is already on disk
            val reportSize = maxOf(expectedTotalSize * 75L / 100L, archiveSize.element)
            // Report only after at least 512 KB of growth since the last report
            if (reportSize > lastReportedProgress.element + 524288L) {
                lastReportedProgress.element = reportSize
                exporter.handler.post { progress(reportSize, progressTotal) }
            }
        }
    }

    /** Loads a scene from its file and tracks the highest format version seen. */
    internal class SceneReader(
        private val maxFormatVersion: Ref.IntRef,
    ) : Lambda<Scene?>(1), (ProjectEntry) -> Scene? {

        fun readScene(entry: ProjectEntry): Scene {
            val text = entry.file.readText()
            val scene = unserializeScene(text, skipInvalidElements = true)
            maxFormatVersion.element = maxOf(maxFormatVersion.element, scene.formatVersion)
            return scene
        }

        override fun invoke(entry: ProjectEntry): Scene? =
            try {
                readScene(entry)
            } catch (e: `ProjectPackager$packageProjectsTo$requiredEffects$1$Exception`) {
                null
            }
    }

    internal class NameMessage(
        private val name: Ref.ObjectRef<String>,
    ) : Lambda<String>(0), () -> String {

        override fun invoke(): String =
            StringTable.decode("", 1665) + name.element
    }

    class ProjectEntryComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            compareValues((a as ProjectEntry).id, (b as ProjectEntry).id)
    }

    class ResourceEntryComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            compareValues((a as ResourceEntry).id, (b as ResourceEntry).id)
    }
}

object NoOpProgressListener : (Long, Long) -> Unit {
    override fun invoke(done: Long, total: Long) {}
}
