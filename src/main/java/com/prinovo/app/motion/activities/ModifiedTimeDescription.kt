/*
 * Builds, when invoked, the scene's modified time and the element's nested scene's modified time
 * joined by '>', such as "120>95".
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

internal class ModifiedTimeDescription(private val scene: Scene, private val element: SceneElement) : Function0<String> {
    override fun invoke(): String {
        return ("" + scene.modifiedTime + '>' + element.nestedScene.modifiedTime)
    }
}
