/*
 * View click listener passing its YRm fragment, the extras map and the clicked view to
 * DevOptionsFragment.onCopyDetailsClick; the map is held by reference, not copied.
 */
package app.settings3;

import android.view.View;

import androidx.fragment.app.YRm;

import java.util.Map;

public final class ViewClickHandler implements View.OnClickListener {

  public final YRm fragment;

  public final Map extras;

  public ViewClickHandler(YRm fragment, Map extras) {
    this.fragment = fragment;
    this.extras = extras;
  }

  @Override()
  public final void onClick(View it) {
    DevOptionsFragment.onCopyDetailsClick(fragment, extras, it);
  }
}
