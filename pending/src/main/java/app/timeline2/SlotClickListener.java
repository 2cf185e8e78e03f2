/*
 * Click listener for one palette slot; each click passes the color-selected listener, the slot
 * index fixed at construction and the view to SwatchViewHolder.onSlotClick.
 */
package app.timeline2;

import android.view.View;

public final class SlotClickListener implements View.OnClickListener {
    public final ColorPaletteAdapter.OnColorSelectedListener listener;
    public final int slot;

    public SlotClickListener(ColorPaletteAdapter.OnColorSelectedListener onColorSelectedListener, int i) {
        this.listener = onColorSelectedListener;
        this.slot = i;
    }

    @Override
    public final void onClick(View view) {
        SwatchViewHolder.onSlotClick(this.listener, this.slot, view);
    }
}
