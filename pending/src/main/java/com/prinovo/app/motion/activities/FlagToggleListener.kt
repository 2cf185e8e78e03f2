/*
 * Sets the activity's flag and calls onFlagChanged only when the value differs, so repeating the
 * same value notifies nothing.
 */
package com.prinovo.app.motion.activities

class FlagToggleListener(private val activity: EditActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (activity.getFlag() != flag) {
            activity.setFlag(flag)
            activity.onFlagChanged()
        }
    }
}
