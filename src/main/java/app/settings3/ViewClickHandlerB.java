/*
 * View click listener passing its FragmentActivity, the extras map and the clicked view to
 * DevOptionsFragment.onCopyMapClick; the map is held by reference.
 */
package app.settings3;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

public final class ViewClickHandlerB implements View.OnClickListener {

  public final FragmentActivity fragment;

  public final Map extras;

  public ViewClickHandlerB(FragmentActivity fragment, Map extras) {
    this.fragment = fragment;
    this.extras = extras;
  }

  @Override()
  public final void onClick(View it) {
    DevOptionsFragment.onCopyMapClick(fragment, extras, it);
  }
}
