package app.export4

import android.net.Uri
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.effectIdsSequence
import com.prinovo.app.motion.scene.externalMediaSequence
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.prinovo.app.motion.scene.sha1
import com.prinovo.app.motion.scene.updateCache
import java.io.File
import java.io.FileNotFoundException
import kotlin.Pair
import logging.log
import codec.StringCodec
import text.StringTable
import app.util2.UriStreamOpener
import util.sha1
import util.toHexString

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
