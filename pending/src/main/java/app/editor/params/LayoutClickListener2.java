/*
 * Captures a ConstraintLayout, a BorderAndShadowFragment, two Rects and an item view, then on each
 * click forwards them in that order, plus the clicked view, to
 * BorderAndShadowFragment.applyLayoutOffsets.
 */
package app.editor.params;

import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutClickListener2 implements View.OnClickListener {
    public final ConstraintLayout constraintLayout;
    public final BorderAndShadowFragment borderAndShadowFragment;
    /**
     * Both Rects are stored as references, not copies, so if the caller later changes either one,
     * the next click passes the changed coordinates.
     */
    public final Rect firstRect;
    public final Rect secondRect;
    public final View itemView;

    public LayoutClickListener2(ConstraintLayout constraintLayout, BorderAndShadowFragment borderAndShadowFragment, Rect rect, Rect rect2, View itemView) {
        this.constraintLayout = constraintLayout;
        this.borderAndShadowFragment = borderAndShadowFragment;
        this.firstRect = rect;
        this.secondRect = rect2;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        BorderAndShadowFragment.applyLayoutOffsets(this.constraintLayout, this.borderAndShadowFragment, this.firstRect, this.secondRect, this.itemView, view);
    }
}
