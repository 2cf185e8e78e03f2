/*
 * Dialog button listener that passes the dialog and the pressed button's which value to
 * EffectBrowserActivity.onDialogClick, together with the activity captured at construction.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.content.DialogInterface;

public final class EffectDialogClickListener implements DialogInterface.OnClickListener {

	public EffectDialogClickListener(EffectBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		EffectBrowserActivity.onDialogClick(activity, dialog, which);
	}

	public final EffectBrowserActivity activity;
}
