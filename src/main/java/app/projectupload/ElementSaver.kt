package app.projectupload

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.export2.AdEvent
import app.export2.EventListener
import app.scene.importer.importSceneCopy
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.ElementLibraryCache
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.serializer.unserializeScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Saves the element that a feed card's save action links to: its scene file is downloaded, read and
 * kept as one of the user's projects, and [saveFromLink]'s callback gets its title and scene. A failed
 * download (always, offline) is reported and shows the no-connection message.
 */
object ElementSaver {
    fun saveFromLink(
        activity: Activity,
        uri: Uri,
        isPremium: Boolean,
        isSubscriber: Boolean,
        eventLogger: EventListener,
        accountManager: LicenseManager,
        elementLibrary: ElementLibraryCache,
        onSaved: (String, Scene) -> Unit,
    ) {
        val owner = activity as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { runCatching { unserializeScene(URL(uri.toString()).readText()) } }
            result.onSuccess { scene ->
                activity.importSceneCopy(scene)
                onSaved(scene.title, scene)
            }.onFailure { e ->
                eventLogger.onEvent(AdEvent.ErrorParams(e as? Exception ?: Exception(e)))
                Toast.makeText(activity, R.string.mtfeed_error_no_connection, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
