/*
 * Forwards each set of ids to EditActivity.onIdsSelected for the held activity, swallowing any
 * CallbackFailure raised on the way.
 */
package com.prinovo.app.motion.activities

class LongSetSelectionReference(private val receiver: EditActivity) : Function1<Set<Long>, Unit> {
    override fun invoke(set: Set<Long>) {
        try {
            dispatchIds(set)
        } catch (e: CallbackFailure) {
        }
    }

    fun dispatchIds(set: Set<Long>) {
        EditActivity.onIdsSelected(receiver, set)
    }
}
