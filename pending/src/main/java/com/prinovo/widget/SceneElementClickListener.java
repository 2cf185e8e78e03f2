/*
 * Click listener that ties one SceneElement to a LayerParentingPopup.LayerParentingAdapter. Each
 * click sends the adapter, that element and the clicked view to handleElementSelect. The element
 * is fixed when the listener is built, so reporting a different element needs a separate instance.
 */
package com.prinovo.widget;

import android.view.View;

import com.prinovo.app.motion.scene.SceneElement;

public final class SceneElementClickListener implements View.OnClickListener {
   public final LayerParentingPopup.LayerParentingAdapter listener;
   public final SceneElement element;

   public SceneElementClickListener(LayerParentingPopup.LayerParentingAdapter listener, SceneElement element) {
      super();
      this.listener = listener;
      this.element = element;
   }

   @Override
   public final void onClick(View it) {
      LayerParentingPopup.LayerParentingAdapter.handleElementSelect(this.listener, this.element, it);
   }
}
