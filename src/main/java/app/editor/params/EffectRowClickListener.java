/*
 * Sends each click to EffectListAdapter.onRowClick with the adapter captured at construction and
 * the clicked row view.
 */
package app.editor.params;

import android.view.View;

public final class EffectRowClickListener implements View.OnClickListener {
    public final EffectListAdapter owner;

    public EffectRowClickListener(EffectListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EffectListAdapter.onRowClick(this.owner, view);
    }
}
