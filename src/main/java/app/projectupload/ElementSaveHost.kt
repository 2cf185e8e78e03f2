package app.projectupload

import com.prinovo.app.motion.scene.Scene

/** A screen that is told when a feed card's element has been saved. */
interface ElementSaveHost {
    fun onElementSaved(name: String, element: Scene)
}
