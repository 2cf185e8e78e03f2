/*
 * Wraps an EditViewModel as a one-argument function that forwards each LinkCard to onItemSelected;
 * invoke swallows NullAccessFailure from the call.
 */
package com.prinovo.app.motion.activities

import com.prinovo.maineditor.EditViewModel
import app.content.LinkCard

class EditViewModelItemReference(private val receiver: EditViewModel) : Function1<LinkCard, Unit> {
    override fun invoke(card: LinkCard) {
        try {
            forwardItem(card)
        } catch (e: NullAccessFailure) {
        }
    }

    fun forwardItem(card: LinkCard) {
        receiver.onItemSelected(card)
    }
}
