/*
 * Wraps an EditViewModel as a no-argument function that calls onDialogDismissed, swallowing
 * NullAccessFailure both around the call and in invoke.
 */
package com.prinovo.app.motion.activities

import com.prinovo.maineditor.EditViewModel

class EditViewModelActionReference(private val receiver: EditViewModel) : Function0<Unit> {
    override fun invoke() {
        try {
            triggerViewModelAction()
        } catch (e: NullAccessFailure) {
        }
    }

    fun triggerViewModelAction() {
        try {
            receiver.onDialogDismissed()
        } catch (e: NullAccessFailure) {
        }
    }
}
