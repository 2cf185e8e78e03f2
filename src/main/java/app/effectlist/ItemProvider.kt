package app.effectlist

import com.prinovo.app.motion.scene.Scene

/** Finds the items of projects that need a benefit the user doesn't have and that no rewarded ad unlocked. */
interface ItemProvider {
    /** The locked items of the saved projects [projectIds]. */
    suspend fun getUnlockableItems(projectIds: List<String>): List<LayerItem>

    /** The locked items of [scene], the scene of project [projectId]. */
    fun getSceneItems(projectId: String, scene: Scene): List<LayerItem>
}
