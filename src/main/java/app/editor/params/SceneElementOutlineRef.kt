package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch2ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import app.editor.params.StringDecoderAlt
import util.StringDecoder

// Property reference to SceneElement.outline; name and signature are decoded at runtime.
internal object SceneElementOutlineRef : PropertyReference1Impl(
    SceneElement::class.java,
    StringDecoder.seed().let { i -> StringDecoder.decode(539, if (i * 5 % i == 0) "" else StringDecoder.decode(20, "")) },
    StringDecoder.seed().let { i -> StringDecoder.decode(3, if (i * 4 % i == 0) "" else StringDecoderAlt.decode("", 56)) },
    0
) { override fun get(receiver: Any?): Any? { return (try { (receiver as SceneElement).outline } catch (e: EditPointsFragmentOnPreviewTouch2ArrayOutOfBoundsException) { null }) } }
