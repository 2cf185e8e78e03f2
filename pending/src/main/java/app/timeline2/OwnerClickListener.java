/*
 * Click listener that forwards each click, with the stored adapter and the clicked view, to
 * ProjectListAdapter.onOwnerClick.
 */
package app.timeline2;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final ProjectListAdapter adapter;

    public OwnerClickListener(ProjectListAdapter projectListAdapter) {
        this.adapter = projectListAdapter;
    }

    @Override
    public final void onClick(View view) {
        ProjectListAdapter.onOwnerClick(this.adapter, view);
    }
}
