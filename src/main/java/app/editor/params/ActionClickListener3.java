/*
 * Stateless listener that forwards only the clicked view to EffectListAdapter.onActionClick.
 */
package app.editor.params;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        EffectListAdapter.onActionClick(view);
    }
}
