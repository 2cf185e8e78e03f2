/*
 * Ties one ExportMenuEntry to a click and forwards the adapter, the entry and the clicked view to
 * ExportModesAdapter.onItemClickStatic.
 */
package app.export6;

import android.view.View;

public final class ModeItemClickListener implements View.OnClickListener {
  public final ExportModesAdapter owner;
  public final ExportMenuEntry item;

  public ModeItemClickListener(ExportModesAdapter owner, ExportMenuEntry item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    ExportModesAdapter.onItemClickStatic(owner, item, view);
  }
}
