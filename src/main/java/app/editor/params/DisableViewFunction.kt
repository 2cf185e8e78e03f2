/*
 * Greys out a view by disabling it and dropping its alpha to 0.2.
 */
package app.editor.params

import android.view.View
import com.prinovo.app.motion.activities.edit.fragments.DisableViewParseException

private val DisableViewFunction: (View) -> Unit = {
    try {
        it.isEnabled = false
        it.alpha = 0.2f
    } catch (e: DisableViewParseException) {
    }
}
