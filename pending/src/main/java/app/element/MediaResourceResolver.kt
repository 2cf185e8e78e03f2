/*
 * Turns a URI into the load state of its media resource info. A URI with one particular scheme is
 * first rewritten to a file URI under the internal media directory. The resulting URI keys a
 * shared deferred cache that runs on the IO dispatcher, and the caller suspends until that entry's
 * load completes.
 */
package app.element

import resources.strings.EncodedStrings
import android.content.Context
import android.net.Uri
import app.deferred.DeferredMap
import app.util2.internalMediaDir
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import media4.MediaResourceInfo
import media4.MediaResourceMarker
import media4.loadMediaResourceInfo
import state.LoadState

private val mutex = Mutex()

// One pending lookup per URI; the mutex guards access to the map
private val cache = DeferredMap<Uri, LoadState<MediaResourceMarker, MediaResourceInfo>>(CoroutineScope(Dispatchers.IO))

suspend fun Context.resolve(uri: Uri): LoadState<MediaResourceMarker, MediaResourceInfo> {
    // The cache key is the rewritten URI, so a scheme URI and its equivalent file URI share one
    // entry.
    var uriToResolve = uri
    val schemeSeed = util.StringDecoder.seed()
    if (uri.scheme == util.StringDecoder.h(if (schemeSeed * 5 % schemeSeed == 0) "" else util.StringDecoder.h(EncodedStrings.URI_SCHEME, 17), 3)) {
        // The scheme-specific part names a file inside the internal media directory
        uriToResolve = Uri.fromFile(internalMediaDir().resolve(uri.schemeSpecificPart))
    }
    // Only the lookup-or-start step holds the mutex, and the await happens after release, so a
    // slow load never blocks other callers from reaching the cache.
    val deferred = mutex.withLock {
        cache.getOrStart(uriToResolve) { _ ->
            loadMediaResourceInfo(this@resolve, uriToResolve)
        }
    }
    return deferred.await()
}
