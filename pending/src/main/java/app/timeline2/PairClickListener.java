/*
 * Click listener for one media item; each click hands the audio adapter, the item captured at
 * construction and the clicked view to AudioViewHolder.onPairClick.
 */
package app.timeline2;

import android.view.View;

public final class PairClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final InfoModel.MediaItem mediaItem;

    public PairClickListener(AudioListAdapter audioListAdapter, InfoModel.MediaItem mediaItem) {
        this.adapter = audioListAdapter;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        AudioListAdapter.AudioViewHolder.onPairClick(this.adapter, this.mediaItem, view);
    }
}
