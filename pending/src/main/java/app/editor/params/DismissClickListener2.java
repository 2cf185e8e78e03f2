/*
 * Passes each click to BlendingOpacityFragment.m33onCreateView$lambda1 along with the
 * BlendingOpacityFragment captured at construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final /* synthetic */ BlendingOpacityFragment f$0;

    public /* synthetic */ DismissClickListener2(BlendingOpacityFragment blendingOpacityFragment) {
        this.f$0 = blendingOpacityFragment;
    }

    public final void onClick(View view) {
        BlendingOpacityFragment.m33onCreateView$lambda1(this.f$0, view);
    }
}
