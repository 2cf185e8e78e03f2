package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch2ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import app.editor.params.StringDecoderAlt
import util.StringDecoder

// Property reference to KeyableCubicBSpline.knots; name and signature are decoded at runtime.
internal object CubicBSplineKnotsRefAlt : PropertyReference1Impl(
    KeyableCubicBSpline::class.java,
    StringDecoder.seed().let { i -> StringDecoder.decode(4, if (i * 4 % i != 0) StringDecoderAlt.decode("", 28) else "") },
    StringDecoder.seed().let { i -> StringDecoder.decode(4, if (i * 3 % i != 0) StringDecoder.decode(88, "") else "") },
    0
) { override fun get(receiver: Any?): Any? { return (try { (receiver as KeyableCubicBSpline).knots } catch (e: EditPointsFragmentOnPreviewTouch2ArrayOutOfBoundsException) { null }) } }
