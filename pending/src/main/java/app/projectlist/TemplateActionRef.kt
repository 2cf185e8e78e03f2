/*
 * Adapts an ItemHolder into a no-argument callback that runs toggleLocked() on it, with reflection
 * metadata passed to FunctionReferenceImpl.
 */
package app.projectlist

import app.thumbnails.SelectionState.ItemHolder
import kotlin.jvm.internal.FunctionReferenceImpl
import util.StringDecoder

/** Bound reference to ItemHolder.toggleLocked(). */
internal class TemplateActionRef(
    receiver: ItemHolder,
) : FunctionReferenceImpl(
    0,
    receiver,
    ItemHolder::class.java,
    StringDecoder.decode(-13, ""),
    StringDecoder.decode(3, ""),
    0
), () -> Unit {
    /**
     * The receiver is the ItemHolder given to the constructor.
     */
    override fun invoke() {
        (receiver as ItemHolder).toggleLocked()
    }
}
