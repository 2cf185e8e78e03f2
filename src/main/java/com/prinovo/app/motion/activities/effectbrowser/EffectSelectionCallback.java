/*
 * Declares one callback method that takes an EffectListFragment as its only argument.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public interface EffectSelectionCallback {
	abstract public void onEffectSelected( EffectListFragment effect);

}
