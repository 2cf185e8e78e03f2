package app.pririno.ui

import scene.element.SceneElementRef

/**
 * Callback that accepts a selected element and ignores it.
 */
internal object PririNoItemClickLambda : Function1<SceneElementRef, Unit> {
    override fun invoke(element: SceneElementRef) {
        onItemSelected(element)
    }

    fun onItemSelected(element: SceneElementRef) {
    }
}
