package app.project.storage

import com.prinovo.app.motion.scene.Scene

/**
 * Computes a count for a scene.
 */
interface SceneCounter {
    fun count(scene: Scene): Int
}
