/*
 * Scroll listener that forwards the scrolled view with its new and previous scroll offsets to
 * EffectBrowserView.handleScroll, passing the owner captured at construction.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class ScrollPositionListener implements View.OnScrollChangeListener {
	public ScrollPositionListener(EffectBrowserView owner) {
		this.owner = owner;
	}

	@Override
	public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		EffectBrowserView.handleScroll(owner, view, scrollX, scrollY, oldScrollX, oldScrollY);
	}

	public final EffectBrowserView owner;
}
