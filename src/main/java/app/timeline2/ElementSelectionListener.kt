package app.timeline2

import com.prinovo.app.motion.scene.SceneElement

interface ElementSelectionListener {
    fun selectElement(element: SceneElement, select: Boolean = true)
}
