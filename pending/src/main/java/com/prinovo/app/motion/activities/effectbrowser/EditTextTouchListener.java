/*
 * Touch listener holding two handler functions and an EditText that defers every touch to
 * EditTextTouchUtils.onTouch and returns its result as whether the event was consumed.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public final class EditTextTouchListener implements View.OnTouchListener {

	/**
	 * The down and up handlers are kept as raw Function1 values and passed on unchanged.
	 */
	public EditTextTouchListener(Function1 downHandler, EditText editText, Function1 upHandler) {
		this.downHandler = downHandler;
		this.editText = editText;
		this.upHandler = upHandler;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return EditTextTouchUtils.onTouch(downHandler, editText, upHandler, view, event);
	}

	public final Function1 downHandler;
	public final EditText editText;
	public final Function1 upHandler;
}
