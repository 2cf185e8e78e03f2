/*
 * Ties one ExportMenuEntry and a ModeViewHolder to a click, then passes adapter, entry, holder and
 * clicked view to ExportModesAdapter.onSelectItemClick; the field named listener holds that
 * holder.
 */
package app.export6;

import android.view.View;

public final class ModeSelectClickListener implements View.OnClickListener {
  public final ExportModesAdapter owner;
  public final ExportMenuEntry item;
  public final ExportModesAdapter.ModeViewHolder listener;

  public ModeSelectClickListener(ExportModesAdapter owner, ExportMenuEntry item, ExportModesAdapter.ModeViewHolder listener) {
    this.owner = owner;
    this.item = item;
    this.listener = listener;
  }

  @Override
  public final void onClick(View view) {
    ExportModesAdapter.onSelectItemClick(owner, item, listener, view);
  }
}
