/*
 * Binds one video codec choice to a click: tapping passes the fragment, the codec and the view to
 * ExportOptionsFragment.onCodecClick.
 */
package app.export6;

import android.view.View;

import com.prinovo.app.motion.persist.PersistSettings;

public final class CategoryClickListener implements View.OnClickListener {
  public final ExportOptionsFragment fragment;
  public final PersistSettings.VideoCodec item;

  public CategoryClickListener(ExportOptionsFragment fragment, PersistSettings.VideoCodec item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    ExportOptionsFragment.onCodecClick(fragment, item, v);
  }
}
