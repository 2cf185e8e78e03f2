/*
 * Runnable that keeps a layer parenting adapter, one scene element and the layer menu popup
 * binding. When run, it passes them to the static LayerParentingPopup.scrollToElement in that same
 * order: adapter, element, binding. All three are fixed when the task is created.
 */
package com.prinovo.widget;

import com.prinovo.app.motion.scene.SceneElement;

import app.ui.binding.LayerMenuPopupBinding;

public final class SceneElementTask implements Runnable {
    public final LayerParentingPopup.LayerParentingAdapter adapter;
    public final SceneElement element;
    public final LayerMenuPopupBinding viewBinding;

    public SceneElementTask(LayerParentingPopup.LayerParentingAdapter adapter, SceneElement e, LayerMenuPopupBinding viewBinding) {
        this.adapter = adapter;
        this.element = e;
        this.viewBinding = viewBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LayerParentingPopup.scrollToElement(this.adapter, this.element, this.viewBinding);
    }
}
