/*
 * Forwards a click to EffectListAdapter.onToggleClick with the adapter and the int fixed at
 * construction. A listener built with 2 always passes 2.
 */
package app.editor.params;

import android.view.View;

public final class EffectListPositionClickListener implements View.OnClickListener {
    public final /* synthetic */ EffectListAdapter f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ EffectListPositionClickListener(EffectListAdapter effectListAdapter, int i) {
        this.f$0 = effectListAdapter;
        this.f$1 = i;
    }

    public final void onClick(View view) {
        EffectListAdapter.onToggleClick(this.f$0, this.f$1, view);
    }
}
