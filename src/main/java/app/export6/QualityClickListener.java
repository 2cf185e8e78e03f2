/*
 * Forwards clicks to ExportOptionsFragment.onQualityClick along with the fragment stored at
 * construction.
 */
package app.export6;

import android.view.View;

public final class QualityClickListener implements View.OnClickListener {
  public final ExportOptionsFragment fragment;

  public QualityClickListener(ExportOptionsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    ExportOptionsFragment.onQualityClick(fragment, v);
  }
}
