/*
 * Returns the keyable count of the current keyable target, 0 when there is no target, and null on
 * SelectElementException3.
 */
package com.prinovo.app.motion.activities

internal class SelectionIndexProvider(private val activity: EditActivity) : Function0<Int?> {
    override fun invoke(): Int? {
        return try {
            EditActivity.keyableTarget(activity)?.getKeyableCount() ?: 0
        } catch (e: SelectElementException3) {
            null
        }
    }
}
