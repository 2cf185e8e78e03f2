/*
 * Click listener that forwards each click, with the stored adapter and the clicked view, to
 * MediaViewHolder.onHostMenuClick.
 */
package app.timeline2;

import android.view.View;

public final class HostMenuClickListener implements View.OnClickListener {
    public final MediaGridAdapter adapter;

    public HostMenuClickListener(MediaGridAdapter mediaGridAdapter) {
        this.adapter = mediaGridAdapter;
    }

    @Override
    public final void onClick(View view) {
        MediaGridAdapter.MediaViewHolder.onHostMenuClick(this.adapter, view);
    }
}
