/*
 * Forwards a selected scene type to the view model as a (SceneType) -> Unit callback.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.SceneType
import com.prinovo.maineditor.EditViewModel

class EditActivitySceneTypeBinding(
    private val viewModel: EditViewModel
) : (SceneType) -> Unit {

    override fun invoke(sceneType: SceneType) {
        viewModel.setSceneType(sceneType)
    }
}
