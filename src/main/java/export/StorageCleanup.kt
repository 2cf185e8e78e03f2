package export

import android.content.Context
import util.StringDecoder
import java.io.File
import java.util.concurrent.TimeUnit

/** How long an export or a shared file stays in the cache (a choice: the sources don't say). */
private val STALE_AFTER_MS = TimeUnit.DAYS.toMillis(1)

/** Deletes the exports (a folder each, in the export cache that ExportHelper writes) untouched for a day. */
fun pruneStaleExports(context: Context) = deleteEntriesOlderThanStale(context.cacheDir.resolve(StringDecoder.decode("", 173)))

/** Deletes the files written for sharing (ShareHelper, ShareItemFiles) untouched for a day. */
fun deleteOldShareFiles(context: Context) = deleteEntriesOlderThanStale(context.cacheDir.resolve("shared"))

private fun deleteEntriesOlderThanStale(dir: File) {
    val cutoff = System.currentTimeMillis() - STALE_AFTER_MS
    dir.listFiles()?.filter { it.lastModified() < cutoff }?.forEach { it.deleteRecursively() }
}
