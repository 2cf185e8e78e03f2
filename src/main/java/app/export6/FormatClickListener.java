/*
 * Binds one container format to a click: tapping passes the fragment, the format and the view to
 * ExportOptionsFragment.onFormatClick.
 */
package app.export6;

import android.view.View;

import com.prinovo.app.motion.persist.PersistSettings;

public final class FormatClickListener implements View.OnClickListener {
  public final ExportOptionsFragment fragment;
  public final PersistSettings.ContainerFormat item;

  public FormatClickListener(ExportOptionsFragment fragment, PersistSettings.ContainerFormat item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    ExportOptionsFragment.onFormatClick(fragment, item, v);
  }
}
