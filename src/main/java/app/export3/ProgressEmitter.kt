/*
 * Converts each progress value into a frame count of the scene by multiplying it by the scene
 * duration and rounding to the nearest whole number. For example, 0.5 with a duration of 240 emits
 * ExportProgress(120, 240).
 */
package app.export3

import app.export5.ProgressValue
import com.prinovo.app.motion.scene.ExportProgress
import com.prinovo.app.motion.scene.duration
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressEmitter(private val request: SceneExportRequest, private val collector: FlowCollector<ExportProgress>) : FlowCollector<ProgressValue> {

    override suspend fun emit(value: ProgressValue) {
        val theTime = request.scene.duration
        val currentFrame = (value.value * theTime).roundToInt()
        collector.emit(ExportProgress(currentFrame, request.scene.duration))
    }

}
