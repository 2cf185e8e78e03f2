/*
 * Keeps the scene's title in step with the title field: after each text change it records an edit
 * snapshot if none is pending, then writes the field's text into the scene.
 */
package com.prinovo.app.motion.activities

import android.text.Editable
import android.text.TextWatcher
import com.prinovo.app.motion.scene.SceneHolder

class TitleWatcher(private val activity: EditActivity) : TextWatcher {
    override fun afterTextChanged(text: Editable?) {
        // Only the first change while no snapshot is held creates one, so later keystrokes keep
        // that earlier state.
        if (activity.getEditSnapshot() == null) {
            activity.setEditSnapshot(activity.createEditSnapshot())
        }
        val holder: SceneHolder = activity.getSceneHolder()
        // Reads the field itself rather than the passed Editable, and replaces the scene with a
        // copy instead of changing it in place.
        holder.scene = holder.scene.copy(title = activity.binding.scrubberPanel.titleEditText.text.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, n: Int, n2: Int, n3: Int) {
    }

    override fun onTextChanged(s: CharSequence?, n: Int, n2: Int, n3: Int) {
    }
}
