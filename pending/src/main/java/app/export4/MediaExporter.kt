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
import android.net.Uri
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.effectIdsSequence
import com.prinovo.app.motion.scene.externalMediaSequence
import com.prinovo.app.motion.scene.sha1
import com.prinovo.app.motion.scene.updateCache
import java.io.FileNotFoundException
import kotlin.Pair
import logging.log
import codec.StringCodec
import app.util2.UriStreamOpener
import util.sha1
import util.toHexString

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

object SceneEffectIds : (Scene) -> Sequence<String> {
  override fun invoke(scene: Scene): Sequence<String> {
    return scene.effectIdsSequence()
  }
}

object ExternalMediaUris : (Scene) -> Sequence<Uri> {
  override fun invoke(scene: Scene): Sequence<Uri> {
    return scene.externalMediaSequence()
  }
}

class SignatureCalculator(private val exporter: MediaExporter,
                          private val uriOpener: UriStreamOpener) : () -> String {
  override fun invoke(): String {
    val knownEffects = mutableSetOf<String>()

    val allMedia = exporter.tryResolveMediaInfos(uriOpener, knownEffects)

    var allDigests = ""
    val cachedDigests = mutableMapOf<Uri, String>()
    for (entry in allMedia.values.sortedWith(ByKeyComparator())) {
      val descriptor = try {
        uriOpener.openAssetFile(entry.mediaUriInfo.uri, "")
      } catch(e: FileNotFoundException) {
        null
      }
      descriptor ?: continue
      descriptor.use { descriptor ->
        val inputStream = descriptor.createInputStream()
        inputStream.use { inputStream ->
          val size = entry.mediaUriInfo.size.coerceAtLeast(1L)
          val digest = computeDigest(inputStream)
          val asHex = digest.toHexString()
          cachedDigests[entry.mediaUriInfo.uri] = asHex
          val newInfo = MediaUriInfo(uri = entry.mediaUriInfo.uri, selectionDigest = asHex)
          updateCache(newInfo)
          allDigests += size.toString() + asHex
        }
      }
    }
    for (scene in exporter.entries.sortedWith(ByNameComparator()))
    {
      val text = scene.file.readText()
      val ast = unserializeScene(text)
      allDigests += StringTable.decode(187, "") + ast.sha1
    }

    exporter.log { allDigests }
    val seedBytes = allDigests.sha1
    val allSha = seedBytes.toHexString()
    return allSha
  }


}

class StringCallback(private val callback: (String) -> Unit) : (String) -> Unit {
  override fun invoke(p1: String) {
    callback(p1)
  }
}

class PairCallback(private val callback: (Set<String>, Int) -> Unit) : (Pair<Set<String>, Int>) -> Unit {
  override fun invoke(p1: Pair<Set<String>, Int>) {
    callback(p1.first, p1.second)
  }
}

class ResultSupplier(private val exporter : MediaExporter,
                     private val uriOpener: UriStreamOpener,
                     private val file: File,
                     private val onBytes : (Long, Long) -> Unit,
                     private val onCount : (Int, Int) -> Unit)
  : () -> Pair<Set<String>, Int>
{
  override fun invoke(): Pair<Set<String>, Int>
  {
    return exporter.exportFiles(uriOpener, file, onBytes, onCount)
  }

}

object NoOpIntPairAction : (Int, Int) -> Unit {
  override fun invoke(p1: Int, p2: Int) {
    // NoOp
  }
}

object SceneLoader2 : (ExportEntry) -> Scene {
  override fun invoke(entry: ExportEntry): Scene {
    val text = entry.file.readText()
    val scene = unserializeScene(text)
    for ((_, info) in scene.mediaInfo) {
      updateCache(info)
    }
    return scene
  }

}

class ByKeyComparator : Comparator<MediaFileKey> {
  override fun compare(p1: MediaFileKey, p2: MediaFileKey): Int {
    return compareValues(p1.mediaUriInfo.uri.toString(), p2.mediaUriInfo.uri.toString())
  }

}

class ByNameComparator : Comparator<ExportEntry> {
  override fun compare(p1: ExportEntry, p2: ExportEntry): Int {
    return compareValues(p1.file.name, p2.file.name)
  }

}

class MediaInfoDescription(private val info: MediaUriInfo) : () -> String {
  override fun invoke(): String {
    val str = StringCodec.decode("", 1)
    return str + info
  }
}
