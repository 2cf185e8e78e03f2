package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch2ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import app.editor.params.StringDecoderAlt

// Property reference to KeyableCompoundCubicBSpline.contours; name and signature are decoded at runtime.
internal object CompoundContoursRefAlt : PropertyReference1Impl(
    KeyableCompoundCubicBSpline::class.java,
    StringDecoderAlt.seed().let { i -> StringDecoderAlt.decode(if (i * 4 % i == 0) "" else StringDecoderAlt.decode("", 26), -99) },
    StringDecoderAlt.seed().let { i -> StringDecoderAlt.decode(if (i * 5 % i == 0) "" else StringDecoderAlt.decode("", 124), 43) },
    0
) { override fun get(receiver: Any?): Any? { return (try { (receiver as KeyableCompoundCubicBSpline).contours } catch (e: EditPointsFragmentOnPreviewTouch2ArrayOutOfBoundsException) { null }) } }
