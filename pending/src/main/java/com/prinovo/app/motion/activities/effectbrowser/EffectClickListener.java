/*
 * Click listener that passes each click, with the clicked view, to
 * EffectListFragment.onNextClicked for the owner fragment given at construction.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class EffectClickListener implements View.OnClickListener {

	public EffectClickListener(EffectListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View it) {
		EffectListFragment.onNextClicked(owner, it);
	}

	public final EffectListFragment owner;
}
