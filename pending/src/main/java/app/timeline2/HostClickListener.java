/*
 * Click listener that forwards each click, with the stored adapter and the clicked view, to
 * MediaViewHolder.onHostClick.
 */
package app.timeline2;

import android.view.View;

public final class HostClickListener implements View.OnClickListener {
    public final MediaGridAdapter adapter;

    public HostClickListener(MediaGridAdapter mediaGridAdapter) {
        this.adapter = mediaGridAdapter;
    }

    @Override
    public final void onClick(View view) {
        MediaGridAdapter.MediaViewHolder.onHostClick(this.adapter, view);
    }
}
