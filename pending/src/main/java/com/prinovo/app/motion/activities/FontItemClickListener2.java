/*
 * Click listener that captures a font picker holder, a font view holder, its adapter and a
 * FontFace when built, then hands all four plus the clicked view to a static handler on each
 * click.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

import com.prinovo.app.motion.fonts.FontFace;

public final class FontItemClickListener2 implements View.OnClickListener {
  public final FontListAdapter.FontViewHolder fontInfo;

  public final FontListAdapter fontProvider;

  public final FontFace fontCallback;

  public final FontPicker.Holder fontHolder;

  public FontItemClickListener2(
      FontPicker.Holder fontHolder,
      FontListAdapter.FontViewHolder fontInfo,
      FontListAdapter fontProvider,
      FontFace fontCallback) {
    this.fontHolder = fontHolder;
    this.fontInfo = fontInfo;
    this.fontProvider = fontProvider;
    this.fontCallback = fontCallback;
  }

  @Override
  public final void onClick(View view) {
    // The fields are final, so every click reuses the objects captured at construction, even if
    // the row is later rebound.
    FontListAdapter.FontViewHolder.onShowInfoClicked(fontHolder, fontInfo, fontProvider, fontCallback, view);
  }
}
