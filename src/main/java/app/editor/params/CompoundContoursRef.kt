package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch2ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import app.editor.params.StringDecoderAlt
import util.StringDecoder

// Property reference to KeyableCompoundCubicBSpline.contours; name and signature are decoded at runtime.
internal object CompoundContoursRef : PropertyReference1Impl(
    KeyableCompoundCubicBSpline::class.java,
    StringDecoder.seed().let { i -> StringDecoder.decode(925, if (i * 4 % i != 0) StringDecoderAlt.decode("", 29) else "") },
    StringDecoder.seed().let { i -> StringDecoder.decode(1431, if (i * 3 % i == 0) "" else StringDecoderAlt.decode("", 100)) },
    0
) { override fun get(receiver: Any?): Any? { return (try { (receiver as KeyableCompoundCubicBSpline).contours } catch (e: EditPointsFragmentOnPreviewTouch2ArrayOutOfBoundsException) { null }) } }
