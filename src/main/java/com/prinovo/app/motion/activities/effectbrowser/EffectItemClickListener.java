/*
 * Click listener tied to one adapter position fixed at construction; each click calls
 * EffectDetailAdapter.onItemClicked with that owner, the position and the clicked view.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class EffectItemClickListener implements View.OnClickListener {

	public EffectItemClickListener(EffectDetailAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View it) {
		EffectDetailAdapter.onItemClicked(owner, position, it);
	}

	public final EffectDetailAdapter owner;
	public final int position;
}
