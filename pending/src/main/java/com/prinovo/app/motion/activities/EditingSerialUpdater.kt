/*
 * Redoes the activity's last undone change, then stores the undo manager's change count as the
 * scene holder's editing serial. It throws UninitializedPropertyAccessException if the undo
 * manager is missing before the redo or when the count is read.
 */
package com.prinovo.app.motion.activities

import util.StringDecoder
import text.TextDecoder

class EditingSerialUpdater(
    private val activity: EditActivity
) : Runnable {
    override fun run() {
        var i = EditActivity.undoManagerOf(activity)
        if (i == null) {
            val n = StringDecoder.randomInt()
            throw UninitializedPropertyAccessException("lateinit property " + StringDecoder.xorChars(if ((n * 5) % n == 0) "" else TextDecoder.decode(53, ""), 5) + " has not been initialized")
        }
        i.redo()
        // The count is read only after redo, so the serial matches the state that redo leaves.
        EditActivity.sceneHolderOf(activity).setEditingSerial(
            EditActivity.undoManagerOf(activity)?.changeCount ?:
            run {
                val n = StringDecoder.randomInt()
                throw UninitializedPropertyAccessException("lateinit property " + StringDecoder.xorChars(if ((n * 5) % n == 0) "" else StringDecoder.xorChars("", 73), 110) + " has not been initialized")
            }
        )
    }
}
