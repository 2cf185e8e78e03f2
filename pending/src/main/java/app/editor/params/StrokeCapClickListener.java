/*
 * Forwards a click to BorderAndShadowFragment.m58onBindViewHolder$lambda22 with the captured
 * fragment, the StrokeCap fixed at construction and the clicked view. The cap never changes for a
 * given instance.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.StrokeCap;

public final class StrokeCapClickListener implements View.OnClickListener {
    public final /* synthetic */ BorderAndShadowFragment f$0;
    public final /* synthetic */ StrokeCap f$1;

    public /* synthetic */ StrokeCapClickListener(BorderAndShadowFragment borderAndShadowFragment, StrokeCap strokeCap) {
        this.f$0 = borderAndShadowFragment;
        this.f$1 = strokeCap;
    }

    public final void onClick(View view) {
        BorderAndShadowFragment.m58onBindViewHolder$lambda22(this.f$0, this.f$1, view);
    }
}
