/*
 * Wraps a TextEditFragment as a two-argument function reference, so each (x, y) preview touch
 * reaches the fragment's drag handling.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`TextEditFragment$onPreviewTouch$3$Exception`

import kotlin.jvm.internal.FunctionReferenceImpl

import codec.StringCodec
internal class PreviewTouchReference(receiver: Any) :
    FunctionReferenceImpl(
        2,
        receiver,
        TextEditFragment::class.java,
        StringCodec.Primary.decode("", 527),
        StringCodec.Primary.decode("", -37),
        0
    ), Function2<Float, Float, Any?> {
  override fun invoke(
    x: Float,
    y: Float,
  ) {
    // The receiver is cast to TextEditFragment, and the listed exception is swallowed, so the
    // touch then has no effect.
    try { TextEditFragment.dragInto(receiver as TextEditFragment, x, y) } catch (e: `TextEditFragment$onPreviewTouch$3$Exception`) {}
  }
}
