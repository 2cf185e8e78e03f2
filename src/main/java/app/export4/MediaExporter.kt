/*
 * Packages a set of projects, each a scene file under a project id, into one zip archive together
 * with the external media their scenes use, and can also compute a content signature for the same
 * set. MediaExporter holds the entries. tryResolveMediaInfos reads the scenes in id order, hashes
 * each external media uri it has not yet keyed and stores the signed info in the cache.
 * exportFiles builds on that to stream the media, the rewritten scenes and a manifest into the
 * zip, posting progress through the handler. runWith and handle run the signature and export work
 * through app.util2.async and hand results back through StringCallback and PairCallback, so
 * entries must be added before either is called.
 */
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
import codec.StringCodec
import app.util2.UriStreamOpener
import util.common.toHexString
import android.os.Looper
import app.logging2.TaggedLog
import com.prinovo.app.motion.scene.mediaUriInfoOf
import com.prinovo.app.motion.scene.serializer.serializeScene
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Every progress callback from exportFiles and ProgressTracker is posted to this handler, so it
 * runs on the handler's looper thread rather than on the worker that writes the archive.
 */
class MediaExporter(
    private val handler: Handler,
) {
    /** A packager whose progress is posted to the main thread. */
    constructor() : this(Handler(Looper.getMainLooper()))

    /** The projects to package, each a scene file under its project id. */
    val entries = mutableListOf<ExportEntry>()

    /**
     * Entries keep call order, but every reader sorts them first, so the order of adds does not
     * change the package.
     */
    fun addEntry(id: String, file: File) {
        entries += ExportEntry(id, file)
    }

    fun log(message: () -> String) = TaggedLog.logDebugObject(this, message)

    /** Writes the package of the entries to [out], reporting the written share (0 to 1); see [exportFiles]. */
    fun writeTo(out: File, uriOpener: UriStreamOpener, progress: (Float) -> Unit = {}): Pair<Set<String>, Int> =
        exportFiles(uriOpener, out, { done, total -> progress(if (total > 0) done.toFloat() / total else 0f) }, NoOpIntPairAction)

    /**
     * The media files that the entries' scenes use, by uri, each named in the package by the
     * SHA-1 of its content (which becomes the info's signature). Effects the scenes use are added
     * to [knownEffects]. Media that can't be opened is left out.
     */
    fun tryResolveMediaInfos(uriOpener: UriStreamOpener, knownEffects: MutableSet<String>): Map<Uri, MediaFileKey> {
        // Insertion-ordered, so the result follows first sight of each uri across the id-sorted
        // scenes.
        val keys = linkedMapOf<Uri, MediaFileKey>()
        for (entry in entries.sortedWith(ProjectEntryComparator())) {
            val scene = unserializeScene(entry.file.readText(), skipInvalidElements = true)
            knownEffects += SceneEffectIds(scene)
            for (uri in ExternalMediaUris(scene)) {
                // A uri already keyed by an earlier scene keeps that scene's info; a uri that
                // failed to open was never added, so a later scene tries it again.
                if (uri in keys) continue
                // Info comes from the opener first, then from the scene's stored media info, and
                // otherwise is a bare info holding only the uri.
                val info = uriOpener.mediaUriInfoOf(uri, scene) ?: scene.mediaInfo[uri] ?: MediaUriInfo(uri = uri)
                // The digest covers the whole stream. On IOException the info is logged and the
                // uri is left out of the result.
                val digest = try {
                    uriOpener.openAssetFile(uri, "r").use { it.createInputStream().use { s -> s.computeDigest() } }
                } catch (e: java.io.IOException) {
                    log(MediaInfoDescription(info))
                    continue
                }.toHexString()
                // The hex digest replaces the signature while the other info fields are kept, and
                // the cache is updated with this signed copy.
                val signed = info.copy(sig = digest)
                updateCache(signed)
                keys[uri] = MediaFileKey(signed, digest)
            }
        }
        return keys
    }

    /**
     * Writes the package to [out]: a zip of the media files ([MEDIA_DIR] + name), the scenes with
     * their media uris pointing into the package ([SCENE_DIR] + project id) and a manifest of
     * "signature:name" lines. Returns the effects the scenes need and their highest format version.
     */
    fun exportFiles(
        uriOpener: UriStreamOpener,
        out: File,
        progress: (Long, Long) -> Unit,
        indexProgress: (Int, Int) -> Unit,
    ): Pair<Set<String>, Int> {
        // IntRef starts at 0, so with no entries the returned format version is 0.
        val maxFormatVersion = Ref.IntRef()
        val reader = SceneReader(maxFormatVersion)
        // Exceptions from reading or parsing a scene are not caught here and end the export.
        val scenes = entries.sortedWith(ProjectEntryComparator()).map { it to reader.readScene(it) }
        // The sorted set merges effect ids that repeat across scenes and gives a stable order.
        val requiredEffects = scenes.flatMap { SceneEffectIds(it.second).toList() }.toSortedSet()
        // Effects were already gathered above, so a throwaway set is passed; the scenes are parsed
        // again inside this call.
        val fileKeys = tryResolveMediaInfos(uriOpener, mutableSetOf())
        val names = fileKeys.mapValues { it.value.filename }
        // Uris whose keys share a filename are written once, keeping the first in map order, and
        // the files are then ordered by uri string.
        val media = fileKeys.values.distinctBy { it.filename }.sortedWith(ByKeyComparator())
        // Sizes below zero count as 0 toward the expected total.
        val expectedSize = media.sumOf { it.info.size.coerceAtLeast(0L) }
        // The manifest is not counted, so the last index reported is media plus scenes.
        val total = media.size + scenes.size
        var index = 0
        // use closes the zip and the file even when a step throws, leaving a partial file at out.
        ZipOutputStream(FileOutputStream(out)).use { zip ->
            for (key in media) {
                zip.putNextEntry(ZipEntry(MEDIA_DIR + key.filename))
                // Unlike the resolving step, a failure to open media here is not caught and aborts
                // the export.
                uriOpener.openAssetFile(key.info.uri, "r").use { it.createInputStream().use { s -> s.copyTo(zip) } }
                zip.closeEntry()
                // A val captures this step's number, so the posted lambda does not read index
                // after later increments.
                val done = ++index
                handler.post { indexProgress(done, total) }
                val size = out.length()
                // The total is the larger of expected and actual size, so done never exceeds
                // total: with 10 MB expected and 12 MB on disk, (12 MB, 12 MB) is reported.
                handler.post { progress(size, maxOf(expectedSize, size)) }
            }
            for ((entry, scene) in scenes) {
                // After remapping, the infos of uris that were not packaged are merged back in, so
                // unresolved media keeps its metadata in the written scene.
                val infos = scene.mediaInfo.toMutableMap()
                val packaged = scene.mapMediaUris(UriRemapper(fileKeys, infos, names))
                val text = serializeScene(packaged.copy(mediaInfo = packaged.mediaInfo + infos.filterKeys { it !in fileKeys }))
                // Each scene entry is named by project id alone, with no extension.
                zip.putNextEntry(ZipEntry(SCENE_DIR + entry.id))
                zip.write(text.toByteArray(Charsets.UTF_8))
                zip.closeEntry()
                val done = ++index
                handler.post { indexProgress(done, total) }
            }
            // Written last, the manifest has one line of "sig:filename" plus a newline for each
            // media file in the archive.
            zip.putNextEntry(ZipEntry(MANIFEST))
            zip.write(media.joinToString("") { "${it.info.sig}:${it.filename}\n" }.toByteArray(Charsets.UTF_8))
            zip.closeEntry()
        }
        return requiredEffects to maxFormatVersion.element
    }

    /** Works out the package's signature (SignatureCalculator) in the background, then hands it to [onSignature]. */
    fun runWith(uriOpener: UriStreamOpener, onSignature: (String) -> Unit) {
        // The SignatureCalculator result reaches onSignature through StringCallback.
        app.util2.async(action = SignatureCalculator(this, uriOpener)).onFinished(StringCallback(onSignature))
    }

    /** Writes the package to [out] in the background ([exportFiles]), then hands [onDone] the effects its scenes need and their highest format version. */
    fun handle(uriOpener: UriStreamOpener, out: File, progress: (Long, Long) -> Unit, indexProgress: (Int, Int) -> Unit, onDone: (Set<String>, Int) -> Unit) {
        // PairCallback splits the exportFiles pair into onDone's two arguments.
        app.util2.async(action = ResultSupplier(this, uriOpener, out, progress, indexProgress)).onFinished(PairCallback(onDone))
    }

    companion object {
        /**
         * These are path prefixes inside the zip, joined directly to file names and project ids.
         */
        const val MEDIA_DIR = "media/"
        const val SCENE_DIR = "scenes/"
        const val MANIFEST = "manifest"
    }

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

        /**
         * Only the named exception type is turned into null; any other exception propagates.
         */
        override fun invoke(bytesDone: Long): Unit? =
            try {
                onBytesCopied(bytesDone)
                Unit
            } catch (e: `ProjectPackager$packageProjectsTo$4$1$1$3$1$sig$1$ParseException`) {
                null
            }

        /**
         * Worked case: with entryBytes 10000, blockSize 4096 and bytesDone 9000, 9000 / 4096 gives
         * 2, so the index becomes base + 2. With bytesDone 100 the 0 is raised to 1. blockSize
         * must be above zero.
         */
        fun onBytesCopied(bytesDone: Long) {
            val base = baseIndex.element
            val blocks = maxOf(1L, minOf(entryBytes, bytesDone) / blockSize)
            entryIndex.element = base + blocks.toInt()
            // The lambda reads entryIndex when it runs, so it may show a later value than the one
            // set here.
            exporter.handler.post { indexProgress(entryIndex.element, totalEntries) }

            archiveSize.element = outFile.length()
            // Estimate 75% of the expected size, but never less than what is already on disk
            val reportSize = maxOf(expectedTotalSize * 75L / 100L, archiveSize.element)
            // Report only after at least 512 KB of growth since the last report
            if (reportSize > lastReportedProgress.element + 524288L) {
                // Worked case: with expected 1,000,000 and last report 0, 750,000 exceeds 524,288
                // and is reported, so the next report needs more than 1,274,288.
                lastReportedProgress.element = reportSize
                exporter.handler.post { progress(reportSize, progressTotal) }
            }
        }
    }

    /** Loads a scene from its file and tracks the highest format version seen. */
    internal class SceneReader(
        private val maxFormatVersion: Ref.IntRef,
    ) : Lambda<Scene?>(1), (ExportEntry) -> Scene? {

        /**
         * Parse or read failures throw from here; only invoke turns the named exception into null.
         */
        fun readScene(entry: ExportEntry): Scene {
            val text = entry.file.readText()
            val scene = unserializeScene(text, skipInvalidElements = true)
            // The shared IntRef keeps the maximum across all scenes read through this reader.
            maxFormatVersion.element = maxOf(maxFormatVersion.element, scene.formatVersion)
            return scene
        }

        override fun invoke(entry: ExportEntry): Scene? =
            try {
                readScene(entry)
            } catch (e: `ProjectPackager$packageProjectsTo$requiredEffects$1$Exception`) {
                null
            }
    }

    internal class NameMessage(
        private val name: Ref.ObjectRef<String>,
    ) : Lambda<String>(0), () -> String {

        /**
         * The name is read when the message is built, not when this object is created.
         */
        override fun invoke(): String =
            StringTable.decode("", 1665) + name.element
    }

    /**
     * It casts to ExportEntry, so it only works on ExportEntry lists. Ids compare as strings, so
     * "10" sorts before "9".
     */
    class ProjectEntryComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            compareValues((a as ExportEntry).id, (b as ExportEntry).id)
    }

    /**
     * Orders by id exactly as ProjectEntryComparator does.
     */
    class ResourceEntryComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            compareValues((a as ExportEntry).id, (b as ExportEntry).id)
    }
}

object NoOpProgressListener : (Long, Long) -> Unit {
    override fun invoke(done: Long, total: Long) {}
}

/**
 * Function-object form of effectIdsSequence, used while resolving media and exporting.
 */
object SceneEffectIds : (Scene) -> Sequence<String> {
  override fun invoke(scene: Scene): Sequence<String> {
    return scene.effectIdsSequence()
  }
}

/**
 * Function-object form of externalMediaSequence, used to list the uris to hash.
 */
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

    // Builds one string of size plus hex digest per media file in uri order, then a decoded
    // separator plus the SHA-1 of each scene in file-name order; its SHA-1 is the signature.
    var allDigests = ""
    val cachedDigests = mutableMapOf<Uri, String>()
    for (entry in allMedia.values.sortedWith(ByKeyComparator())) {
      val descriptor = try {
        uriOpener.openAssetFile(entry.info.uri, "")
      } catch(e: FileNotFoundException) {
        null
      }
      // Media whose open throws FileNotFoundException adds nothing to the signature.
      descriptor ?: continue
      descriptor.use { descriptor ->
        val inputStream = descriptor.createInputStream()
        inputStream.use { inputStream ->
          val size = entry.info.size.coerceAtLeast(1L)
          val digest = inputStream.computeDigest()
          val asHex = digest.toHexString()
          cachedDigests[entry.info.uri] = asHex
          // This cache entry holds only the uri and signature, unlike the copy built in
          // tryResolveMediaInfos.
          val newInfo = MediaUriInfo(uri = entry.info.uri, sig = asHex)
          updateCache(newInfo)
          allDigests += size.toString() + asHex
        }
      }
    }
    // Scenes are ordered by file name here, not by project id as in the export.
    for (scene in exporter.entries.sortedWith(ByNameComparator()))
    {
      val text = scene.file.readText()
      val ast = unserializeScene(text)
      allDigests += StringTable.decode(187, "") + ast.sha1
    }

    exporter.log { allDigests }
    val seedBytes = allDigests.sha1
    val allSha = seedBytes // String.sha1 is hex already
    return allSha
  }


}

class StringCallback(private val callback: (String) -> Unit) : (String) -> Unit {
  override fun invoke(p1: String) {
    callback(p1)
  }
}

/**
 * Splits the pair so callers take effects and version as two arguments.
 */
class PairCallback(private val callback: (Set<String>, Int) -> Unit) : (Pair<Set<String>, Int>) -> Unit {
  override fun invoke(p1: Pair<Set<String>, Int>) {
    callback(p1.first, p1.second)
  }
}

/**
 * Wraps exportFiles as a no-argument action for app.util2.async.
 */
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

/**
 * writeTo passes this, so per-entry counts are dropped there.
 */
object NoOpIntPairAction : (Int, Int) -> Unit {
  override fun invoke(p1: Int, p2: Int) {
    // NoOp
  }
}

/**
 * Parses a scene and pushes each of its media infos into the cache. It does not track format
 * versions or pass skipInvalidElements.
 */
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

/**
 * Orders by the uri's string form, so the media order in the zip and the signature is fixed.
 */
class ByKeyComparator : Comparator<MediaFileKey> {
  override fun compare(p1: MediaFileKey, p2: MediaFileKey): Int {
    return compareValues(p1.info.uri.toString(), p2.info.uri.toString())
  }

}

/**
 * Compares only the file name, not its directory; equal names compare as 0 and keep their input
 * order under a stable sort.
 */
class ByNameComparator : Comparator<ExportEntry> {
  override fun compare(p1: ExportEntry, p2: ExportEntry): Int {
    return compareValues(p1.file.name, p2.file.name)
  }

}

/**
 * Log message made of a decoded prefix followed by the info's string form, used when media cannot
 * be opened.
 */
class MediaInfoDescription(private val info: MediaUriInfo) : () -> String {
  override fun invoke(): String {
    val str = StringCodec.decode("", 1)
    return str + info
  }
}
