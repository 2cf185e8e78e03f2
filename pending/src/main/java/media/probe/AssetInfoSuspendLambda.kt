/*
 * Resolves the given Uri through the application held by AppContextHolder and returns the
 * resulting load state, typed by MediaResourceMarker and MediaResourceInfo.
 */
package media.probe

import android.net.Uri
import app.di.AppContextHolder
import app.element.resolve
import kotlinx.coroutines.CoroutineScope
import media4.MediaResourceInfo
import media4.MediaResourceMarker
import state.LoadState

internal suspend fun runWith(
    coroutineScope: CoroutineScope,
    uri: Uri,
): LoadState<out MediaResourceMarker, MediaResourceInfo> =
    AppContextHolder.application.resolve(uri)
