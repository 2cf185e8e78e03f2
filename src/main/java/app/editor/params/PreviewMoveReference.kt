/*
 * Wraps a TextEditFragment as a two-argument function reference, so each (x, y) preview move
 * reaches the fragment's wrap-width adjustment.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`TextEditFragment$onPreviewTouch$2$Exception`

import kotlin.jvm.internal.FunctionReferenceImpl

import codec.StringCodec
internal class PreviewMoveReference(receiver: Any) :
    FunctionReferenceImpl(
        2,
        receiver,
        TextEditFragment::class.java,
        StringCodec.Primary.decode("", 6),
        StringCodec.Primary.decode("", 441),
        0
    ), Function2<Float, Float, Any?> {
  override fun invoke(
    x: Float,
    y: Float,
  ) {
    // The receiver from the constructor is cast back to TextEditFragment. The listed exception is
    // swallowed, so the move is then ignored.
    try { TextEditFragment.adjustWrapWidth(receiver as TextEditFragment, x, y) } catch (e: `TextEditFragment$onPreviewTouch$2$Exception`) {}
  }
}
