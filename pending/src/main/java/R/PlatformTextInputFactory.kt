/*
 * Produces a session of type T for a PlatformTextInput and view.
 */
package R

import android.view.View

internal interface PlatformTextInputFactory<out T : ClipModel?> {
    fun createSession(platformTextInput: PlatformTextInput, view: View): T
}
