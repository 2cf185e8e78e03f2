package com.prinovo.app.motion.scene

/**
 * The elements from this scene down to [element]: the elements whose nested scenes hold it, outermost
 * first, then [element] itself; null when the scene doesn't hold it.
 */
fun Scene.pathToElement(element: SceneElement): List<SceneElement>? {
    for (e in elements) {
        if (e === element || e == element) return listOf(e)
        if (e.type.hasNestedScene) e.nestedScene.pathToElement(element)?.let { return listOf(e) + it }
    }
    return null
}
