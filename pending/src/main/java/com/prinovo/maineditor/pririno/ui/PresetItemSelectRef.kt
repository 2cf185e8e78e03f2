/*
 * Forwards each scene element it receives to the view model's updatePresetData, used as a
 * one-argument function value.
 */
package com.prinovo.maineditor.pririno.ui

import scene.element.SceneElementRef

internal class PresetItemSelectRef(private val receiver: PririNoViewModel) : (SceneElementRef) -> Unit {
    override fun invoke(receiver: SceneElementRef) {
        this.receiver.updatePresetData(receiver)
    }
}
