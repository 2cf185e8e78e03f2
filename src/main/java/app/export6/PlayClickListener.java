/*
 * Forwards clicks to ExportOptionsFragment.onPlayClick along with the fragment stored at
 * construction.
 */
package app.export6;

import android.view.View;

public final class PlayClickListener implements View.OnClickListener {
  public final ExportOptionsFragment fragment;

  public PlayClickListener(ExportOptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    ExportOptionsFragment.onPlayClick(fragment, v);
  }
}
