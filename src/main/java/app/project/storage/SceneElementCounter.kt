package app.project.storage

import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.recursiveElements

/**
 * Computes the number of media-backed elements within a scene using recursive traversal.
 */
class SceneElementCounter : SceneCounter {
    /** Return count of MEDIA elements with an image or video fill in this Scene. */
    override fun count(scene: Scene): Int =
        scene.recursiveElements.count { element ->
            element.fillType == FillType.MEDIA &&
                    (element.fillImage != null || element.fillVideo != null)
        }
}
