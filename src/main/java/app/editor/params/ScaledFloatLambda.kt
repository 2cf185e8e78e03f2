package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$onViewCreated$5$1$NullPointerException`
import kotlin.jvm.internal.Lambda

/**
 * Function that ignores its input and returns [value] divided by 10 as a [Float].
 * Returns null if the guarded exception is thrown.
 */
internal class ScaledFloatLambda(private val value: Int) : Lambda<Float?>(1), Function1<Float, Float?> {
    override fun invoke(p1: Float): Float? {
        return try {
            value / 10f
        } catch (error: `CameraOptionsFragment$onViewCreated$5$1$NullPointerException`) {
            null
        }
    }
}
