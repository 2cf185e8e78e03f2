package editpanel

/** A panel that shows the selected layer again after the scene changes. */
interface SceneUpdateListener {
    fun onSceneUpdated()
}
