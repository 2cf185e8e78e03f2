package app.pririno.ui

import scene.element.SceneElementRef

internal object NoOpElementAction : (SceneElementRef) -> Unit {
        // Accepts the element and does nothing with it.
        override fun invoke(element: SceneElementRef) {
        }
    }
