package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$onViewCreated$2$1$1$ParseException`
import kotlin.jvm.internal.Lambda

/**
 * Function that ignores its input and returns the constant [value]. Returns null
 * if the guarded exception is thrown.
 */
internal class ConstantFloatLambda(private val value: Float) : Lambda<Float?>(1), Function1<Float, Float?> {
    override fun invoke(p1: Float): Float? {
        return try {
            value
        } catch (error: `CameraOptionsFragment$onViewCreated$2$1$1$ParseException`) {
            null
        }
    }
}
