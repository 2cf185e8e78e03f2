/*
 * Reports clicks on one item to EndStyleAdapter.onItemClicked with the adapter and the index fixed
 * at construction, plus the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class IndexClickListener
implements View.OnClickListener {
    public final EndStyleAdapter adapter;
    public final int index;

    public IndexClickListener(EndStyleAdapter endStyleAdapter, int index) {
        this.adapter = endStyleAdapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        EndStyleAdapter.onItemClicked(this.adapter, this.index, view);
    }
}
