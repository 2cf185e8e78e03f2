/*
 * Routes each click to AnimatorListAdapter.onAddClick with the adapter captured at construction
 * and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener9
implements View.OnClickListener {
    public final AnimatorListAdapter adapter;

    public OwnerClickListener9(AnimatorListAdapter animatorListAdapter) {
        this.adapter = animatorListAdapter;
    }

    @Override
    public final void onClick(View view) {
        AnimatorListAdapter.onAddClick(this.adapter, view);
    }
}
