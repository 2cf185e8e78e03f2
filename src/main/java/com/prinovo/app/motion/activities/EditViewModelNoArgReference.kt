/*
 * Wraps an EditViewModel as a no-argument function that calls onCloseRequested, with
 * NullAccessFailure swallowed in both the method and invoke.
 */
package com.prinovo.app.motion.activities

import com.prinovo.maineditor.EditViewModel

class EditViewModelNoArgReference(private val receiver: EditViewModel) : Function0<Unit> {
    override fun invoke() {
        try {
            notifyViewModel()
        } catch (e: NullAccessFailure) {
        }
    }

    fun notifyViewModel() {
        try {
            receiver.onCloseRequested()
        } catch (e: NullAccessFailure) {
        }
    }
}
