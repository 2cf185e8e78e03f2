/*
 * Captures a ConstraintLayout, two Rect objects, an anchor view and an EffectSettingsFragment. On
 * click it passes them with the clicked view to the static EffectSettingsFragment.onLayoutClick.
 */
package app.editor.params;

import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutClickListener implements View.OnClickListener {
    public final ConstraintLayout layout;
    /**
     * Both Rects are held by reference, not copied, so any change made to them before a click is
     * what the handler sees.
     */
    public final Rect clipRect;
    public final Rect boundsRect;
    public final View anchor;
    public final EffectSettingsFragment group;

    public LayoutClickListener(ConstraintLayout layout, Rect clipRect, Rect boundsRect, View anchor, EffectSettingsFragment fragment) {
        this.layout = layout;
        this.clipRect = clipRect;
        this.boundsRect = boundsRect;
        this.anchor = anchor;
        this.group = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EffectSettingsFragment.onLayoutClick(this.layout, this.clipRect, this.boundsRect, this.anchor, this.group, view);
    }
}
