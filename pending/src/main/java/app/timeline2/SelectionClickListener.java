/*
 * Click listener that forwards each click, with the stored audio adapter and the clicked view, to
 * AudioListAdapter.onSelectionClick.
 */
package app.timeline2;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;

    public SelectionClickListener(AudioListAdapter audioListAdapter) {
        this.adapter = audioListAdapter;
    }

    @Override
    public final void onClick(View view) {
        AudioListAdapter.onSelectionClick(this.adapter, view);
    }
}
