/*
 * Fills a Compose state with a project's thumbnail, looking in three places in turn: the in-memory
 * LRU cache, a file in the app cache directory, and finally a fresh render or download. The disk
 * and render work runs in the async block, and the result handler puts the bitmap in the memory
 * cache and then publishes it to state. Failures become solid-colour placeholders instead of
 * errors.
 */
package app.thumbnails

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.di.AppContextHolder
import app.util2.async
import app.util2.projectFileByName
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.utils.GetProjectThumbnailException
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.getThumbTime
import com.prinovo.app.motion.scene.serializer.MalformedSceneException
import com.prinovo.app.motion.scene.serializer.unserializeScene
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL
import text.StringTable
import util.StringDecoder

fun loadThumbnail(
    context: Context,
    projectInfo: ProjectInfo,
    state: MutableState<Bitmap?>,
    cache: BitmapLruCache<ProjectInfo>,
    thumbnailMaker: SceneThumbnailMaker
) {
    // Clearing the state first stops the UI from showing an earlier project's bitmap while this
    // one loads.
    state.value = null
    val bm = cache[projectInfo]
    if (bm != null) {
        state.value = bm
    } else {
        state.value = null
        val cacheDir = AppContextHolder.get().applicationContext.cacheDir.resolve(if (0 == 0) StringTable.decode("", 7) else "")
        async {
            cacheDir.mkdirs()
            // The name joins id and lastModified, so an edited project misses its old file and is
            // rendered again.
            val cacheFile = cacheDir.resolve(
                "${projectInfo.id}_${projectInfo.lastModified}." + if (projectInfo.type == SceneType.ELEMENT) StringDecoder.decode(6, "") else StringDecoder.decode(41, "")
            )
            if (cacheFile.exists()) {
                // A file that fails to decode yields null here, which the result handler reports
                // instead of caching.
                cacheFile.inputStream().use {
                    BitmapFactory.decodeStream(it)
                }
            } else {
                try {
                    // Local summaries are rendered from their saved scene at its thumbnail time,
                    // while cloud projects are downloaded; the !! turns an undecodable download
                    // into an exception caught below.
                    val bitmap = when (projectInfo) {
                        is ProjectInfo.ProjectSummary -> {
                            val scene = unserializeScene(context.projectFileByName(projectInfo.id).readText())
                            thumbnailMaker.makeThumbnail(scene, time = scene.getThumbTime(), highQuality = true)
                        }
                        is ProjectInfo.CloudProject -> {
                            FirebasePerfUrlConnection.openStream(URL(projectInfo.url())).use { BitmapFactory.decodeStream(it) }!!
                        }
                    }
                    // Only successful bitmaps are written to disk: ELEMENT thumbnails as PNG,
                    // which keeps transparency, and scenes and presets as JPEG at quality 70.
                    cacheFile.outputStream().use {
                        when (projectInfo.type) {
                            SceneType.SCENE -> bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it)
                            SceneType.ELEMENT -> bitmap.compress(Bitmap.CompressFormat.PNG, 80, it)
                            SceneType.PRESET -> bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it)
                        }
                    }
                    bitmap
                } catch (ex: MalformedSceneException) {
                    // Unreadable project data gets a red placeholder
                    Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).also {
                        Canvas(it).drawColor(0xFFFF0000.toInt())
                    }
                } catch (ex: Exception) {
                    // Other failures, such as network or file errors, get the error background
                    // colour. Placeholders are never saved to disk, but they still reach the
                    // memory cache through the result handler.
                    Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).also {
                        Canvas(it).drawColor(ContextCompat.getColor(context, R.color.project_thumbnail_error_background))
                    }
                }
            }
        }.setResultHandler {
            try {
                // On a null result the failure is logged and the state stays null.
                if (it == null) {
                    FirebaseCrashlytics.getInstance().recordException(NullPointerException(StringDecoder.decode(1007, "")))
                } else {
                    if (0 == 0) {
                        // Caching before publishing lets the next call for the same ProjectInfo
                        // return from the memory lookup above.
                        cache.put(projectInfo, it)
                    }
                    state.value = it
                }
            } catch (e: GetProjectThumbnailException) {
            }
        }
    }
}
