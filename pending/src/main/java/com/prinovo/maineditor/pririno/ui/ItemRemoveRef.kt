/*
 * Accepts a scene element and hands it to the view model's applyPreset. It does this both as a
 * function value and through removeItem().
 */
package com.prinovo.maineditor.pririno.ui

import scene.element.SceneElementRef

internal class ItemRemoveRef(private val receiver: PririNoViewModel) : (SceneElementRef) -> Unit {
    fun removeItem(receiver: SceneElementRef) {
        this.receiver.applyPreset(receiver)
    }

    override fun invoke(receiver: SceneElementRef) {
        removeItem(receiver)
    }
}
