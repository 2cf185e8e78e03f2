/*
 * Copies and hashes media streams, builds numbered candidate names, and deletes internal media
 * files that no saved scene refers to. Cleanup reads each project scene file, collects its media
 * URIs, keeps those whose scheme matches a decoded constant, and compares their scheme-specific
 * parts with internal file names. Both stream helpers read to end of stream, feeding every chunk
 * to a MessageDigest.
 */
package app.export4

import android.content.Context
import android.net.Uri
import app.logging2.TaggedLog
import app.util2.ContextHelpers
import com.prinovo.app.motion.scene.externalMediaSequence
import com.prinovo.app.motion.scene.serializer.unserializeScene
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import kotlin.io.extension
import kotlin.io.readText
import kotlin.sequences.Sequence
import kotlin.sequences.sequence
import util.RandomUtils

import text.StringTable
/**
 * Never actually returns null; the sequence is lazy and practically endless, e.g. prefix "a" and
 * suffix ".x" give "a.x", "a1.x", "a2.x".
 */
fun sequenceOrNull(prefix: String, suffix: String): Sequence<String>? =
    numberedNames(prefix, suffix)

// Yields prefix + suffix first, then prefix + n + suffix for n = 1..Int.MAX_VALUE.
private fun numberedNames(prefix: String, suffix: String): Sequence<String> = sequence {
    yield("$prefix$suffix")
    for (i in 1..Int.MAX_VALUE) {
        yield("$prefix$i$suffix")
    }
}

fun InputStream.copyWithDigest(
    out: OutputStream,
    bufferSize: Int = 32 * 1024,
    progressCb: (Long) -> Unit
): ByteArray {
    val md = MessageDigest.getInstance(RandomUtils.xorChars(21, ""))
    val buffer = ByteArray(bufferSize)
    var total = 0L
    // Each chunk reaches the digest and the output before progressCb gets the running total; with
    // full 32 KB reads, 40960 bytes report 32768 then 40960.
    var read = this.read(buffer)
    while (read >= 0) {
        md.update(buffer, 0, read)
        out.write(buffer, 0, read)
        total += read
        progressCb(total)
        read = this.read(buffer)
    }
    // Neither stream is closed here.
    return md.digest()
}

// Deletes internal media files that no project scene references any more.
fun deleteUnusedFiles(context: Context) {
    // If either directory can't be listed, listFiles gives null and nothing is deleted.
    val projectFiles = ContextHelpers.projectsDir(context).listFiles(SceneFileFilter()) ?: return
    val internalMediaFiles = ContextHelpers.internalMediaDir(context).listFiles() ?: return
    val usedNames = projectFiles.asSequence()
        .flatMap { SceneMediaExtractor.externalMediaUris(it) }
        .filter { SchemeMatcher.hasExpectedScheme(it) }
        .map { UriSpecificPartMapper.schemeSpecificPart(it) }
        .toSet()
    val internalNames = internalMediaFiles.map { it.name }
    // Names must match exactly; a null scheme-specific part adds null to the set, which matches no
    // file.
    val unusedFiles = internalMediaFiles.filter { it.name !in usedNames }
    TaggedLog.logDebugObject(context) {
        RandomUtils.xorChars(27, "") + internalNames.joinToString("") +
                RandomUtils.xorChars(5, "") + usedNames.joinToString("") +
                RandomUtils.xorChars(199, "") + unusedFiles.map { it.name }.joinToString("")
    }
    // A failing delete is ignored so the remaining files are still tried.
    unusedFiles.forEach { kotlin.runCatching { it.delete() } }
}

private object SchemeMatcher {
    fun hasExpectedScheme(uri: Uri): Boolean = uri.scheme == StringTable.StringDecoder.decode("", -10)
}

private object UriSpecificPartMapper {
    fun schemeSpecificPart(uri: Uri): String? = uri.schemeSpecificPart
}

private object SceneMediaExtractor {
    // A scene that can't be read fails the cleanup, so its media are never taken for unused.
    fun externalMediaUris(file: File): Sequence<Uri> = externalMediaSequence(unserializeScene(file.readText()))
}

fun isValidFile(file: File): Boolean = isFileWithExtension(file)

/**
 * Directories and missing paths fail before the case-sensitive extension check.
 */
private fun isFileWithExtension(file: File): Boolean =
    if (file.isFile) file.extension == StringTable.StringDecoder.decode("", 5) else false

/**
 * Same loop as copyWithDigest, without output or progress.
 */
fun InputStream.computeDigest(bufferSize: Int = 32 * 1024): ByteArray {
    val md = MessageDigest.getInstance(RandomUtils.xorChars(5, ""))
    val buf = ByteArray(bufferSize)
    var n = read(buf)
    while (n >= 0) {
        md.update(buf, 0, n)
        n = read(buf)
    }
    return md.digest()
}
