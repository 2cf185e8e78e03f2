/*
 * Shares one process-wide element-to-bitmap map whose entries drop once their element key is no
 * longer strongly referenced.
 */
package app.timeline2

import android.graphics.Bitmap
import com.prinovo.app.motion.scene.SceneElement
import java.util.WeakHashMap

object SceneThumbnailCache {
    val thumbnailCache = WeakHashMap<SceneElement, Bitmap>()
}

fun getThumbnailCache(): WeakHashMap<SceneElement, Bitmap> = SceneThumbnailCache.thumbnailCache
