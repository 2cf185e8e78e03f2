package app.pririno.ui

import scene.element.SceneElementRef

internal object NoOpElementCallback : (SceneElementRef) -> Unit {
        // Accepts the element and does nothing with it.
        override fun invoke(element: SceneElementRef) {
        }
    }
