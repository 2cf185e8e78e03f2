/*
 * When the popup window is dismissed, calls ParameterViewHolder.onRecycle in
 * ParameterEditorFragment's adapter. It passes the view holder that was captured when this
 * listener was created.
 */
package app.editor.params;

import android.widget.PopupWindow;

import app.editor.params.ParameterEditorFragment.ParameterAdapter;

public final class ParameterDismissListener implements PopupWindow.OnDismissListener {
    public final ParameterAdapter.ParameterViewHolder holder;

    public ParameterDismissListener(ParameterAdapter.ParameterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onDismiss() {
        ParameterAdapter.ParameterViewHolder.onRecycle(this.holder);
    }
}
