/*
 * Forwards a click to BlendModePickerAdapter.onItemClick with the adapter and the int fixed at
 * construction. A listener built with 3 always passes 3.
 */
package app.editor.params;

import android.view.View;

public final class BlendModeItemClickListener implements View.OnClickListener {
    public final /* synthetic */ BlendModePickerAdapter f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ BlendModeItemClickListener(BlendModePickerAdapter blendModePickerAdapter, int i) {
        this.f$0 = blendModePickerAdapter;
        this.f$1 = i;
    }

    public final void onClick(View view) {
        BlendModePickerAdapter.onItemClick(this.f$0, this.f$1, view);
    }
}
