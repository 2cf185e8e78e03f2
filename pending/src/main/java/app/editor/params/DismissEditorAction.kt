/*
 * Ends border editing by detaching the undo-history observer held in observerRef, if one is set,
 * and then marking the fragment as not editing.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$5$Exception`
import kotlin.jvm.internal.Ref
import app.undo.UndoHistory

internal class DismissEditorAction(val observerRef: Ref.ObjectRef<UndoHistory.Observer?>, val fragment: BorderAndShadowFragment) : () -> Any? {
    /**
     * Returns Unit when dismiss finishes and null if the named exception is thrown.
     */
    override fun invoke() : Unit? {
        try {
            dismiss()
            return Unit
        } catch (e: `BorderAndShadowFragment$BorderSettingsAdapter$ViewHolder$bind$5$Exception`){}
        return null
    }

    fun dismiss() {
        // observerRef.element is read at call time, so whichever observer was stored last is the
        // one detached.
        observerRef.element?.let { it.detach() }
        BorderAndShadowFragment.setEditing(fragment, false)
    }
}
