/*
 * Defers a call of the action on the stored element until invoked, and repeats it on each
 * invocation.
 */
package app.pririno.ui

import scene.element.SceneElementRef

internal class InvokeWithPresetLambdaThird(
        private val action: (SceneElementRef) -> Unit,
        private val preset: SceneElementRef
    ) : () -> Unit {
        override fun invoke() {
            action.invoke(preset)
        }
    }
