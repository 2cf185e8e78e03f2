/*
 * Holds a receiver and, when invoked with no arguments, calls EffectsEditor.refreshOwner on it.
 */
package app.editor.params

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RefreshOwnerFunction(receiver: Any?) : FunctionReferenceImpl(0, receiver, EffectsEditor::class.java, util.StringDecoder.h("", 55), util.StringDecoder.h("", 6), 0), () -> Unit{
    override fun invoke(){
        refreshOwner()
  }
  fun refreshOwner() {
    // A receiver that is not an EffectsEditor makes this cast throw.
    EffectsEditor.refreshOwner(receiver as EffectsEditor)
  }
}
