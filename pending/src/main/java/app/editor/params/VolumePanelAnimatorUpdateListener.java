/*
 * On every animation frame, passes the captured VolumeEditPanel, the ConstraintLayout fixed at
 * construction and the animator to VolumeEditPanel.onClipAnimationUpdate. The animator carries the
 * current animated value.
 */
package app.editor.params;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VolumePanelAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final VolumeEditPanel owner;
   public final ConstraintLayout layout;
   public VolumePanelAnimatorUpdateListener(VolumeEditPanel owner, ConstraintLayout layout) {
      this.owner = owner;
      this.layout = layout;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      VolumeEditPanel.onClipAnimationUpdate(this.owner, this.layout, animator);
   }
}
