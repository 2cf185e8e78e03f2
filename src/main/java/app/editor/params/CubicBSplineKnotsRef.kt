package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch2ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import app.editor.params.StringDecoderAlt
import util.StringDecoder

// Property reference to KeyableCubicBSpline.knots; name and signature are decoded at runtime.
internal object CubicBSplineKnotsRef : PropertyReference1Impl(
    KeyableCubicBSpline::class.java,
    StringDecoderAlt.seed().let { i -> StringDecoderAlt.decode(if (i * 3 % i == 0) "" else StringDecoder.decode(28, ""), -98) },
    StringDecoderAlt.seed().let { i -> StringDecoderAlt.decode(if (i * 5 % i != 0) StringDecoder.decode(4, "") else "", 14) },
    0
) { override fun get(receiver: Any?): Any? { return (try { (receiver as KeyableCubicBSpline).knots } catch (e: EditPointsFragmentOnPreviewTouch2ArrayOutOfBoundsException) { null }) } }
