/*
 * Resets the editor controller, launches a scene refresh coroutine in the activity's lifecycle
 * scope, then refreshes the editor.
 */
package com.prinovo.app.motion.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ScopeLauncher(private val host: EditActivity) : Function0<Unit> {
    override fun invoke() {
        host.editorController.reset()
        host.lifecycleScope.launch(block = SceneRefreshCoroutine(host, null))
        host.refreshEditor()
    }
}
