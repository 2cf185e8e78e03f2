/*
 * Bundles what export hands to exportVideo: the scene, watermark flags, a context-backed stream
 * opener, export parameters and a frame provider.
 */
package app.export3

import app.settings4.DisplayFlags
import app.util2.UriStreamOpener
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.Scene
import texture.cache.MediaFrameProvider

data class SceneExportRequest(
    val scene: Scene,
    val watermarkOptions: DisplayFlags,
    val contentResolver: UriStreamOpener,
    val exportParams: ExportParams,
    val textureCache: MediaFrameProvider
)
