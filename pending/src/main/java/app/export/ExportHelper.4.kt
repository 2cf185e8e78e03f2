package app.export

import android.os.Bundle
import app.util2.StringUtils
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.ExportFormat
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.getSha1
import kotlinx.coroutines.Deferred
import util.StringDecoder

object ExportHelper {

    private fun resolveWatermarkPosition(isHidden: Boolean, scene: Scene): AdDisplayPosition {
        return when {
            isHidden -> AdDisplayPosition.HIDDEN
            scene.width < scene.height -> AdDisplayPosition.PORTRAIT
            PersistSettings.wmPosition == PersistSettings.WmPosition.ALTERNATE -> AdDisplayPosition.LANDSCAPE_ALTERNATE
            else -> AdDisplayPosition.LANDSCAPE
        }
    }

    // Waits for the job to finish; a cancelled job yields null instead of throwing.
    private suspend fun <T> Deferred<T>.awaitSafely(): T? {
        join()
        return if (isCancelled) null else await()
    }

    private fun computeExportHash(scene: Scene, exportParams: ExportParams, watermarkPosition: AdDisplayPosition): String {
        val identifier = getSha1(scene) + exportParams + watermarkPosition
        return StringUtils.toHexString(StringUtils.hashUtf8(identifier))
    }

    private fun ExportParams.exportParamsAreHigherThanPro(sceneDurationMs: Int): Boolean {
        if (format != ExportFormat.GIF) return false
        val size = minOf(height, width)
        return size > 640 || fphs > 3100 || sceneDurationMs > 20000
    }

    private fun ExportParams.buildBundle(): Bundle {
        return Bundle().apply {
            putString(StringDecoder.xorChars(0xa5, ""), this@buildBundle.format.name)
            putInt(StringDecoder.xorChars(0xb9, ""), this@buildBundle.fphs)
            putInt(StringDecoder.xorChars(0x59, ""), this@buildBundle.width)
            putInt(StringDecoder.xorChars(-44, ""), this@buildBundle.height)
            putInt(StringDecoder.xorChars(0x483, ""), this@buildBundle.videoBitrate)
            putInt(StringDecoder.xorChars(0x7e5, ""), this@buildBundle.audioBitrate)
        }
    }
}
