/*
 * Runnable that captures a widget, a position and a color when built and, when run, hands all
 * three to ColorForwarder.forwardColor, so the forwarding can be posted and carried out later.
 */
package com.prinovo.app.motion.activities.edit.widgets;

import com.prinovo.app.motion.scene.SolidColor;
import com.prinovo.app.motion.scene.Vector2D;

public final class ColorPickerUpdateTask implements Runnable {

	public ColorPickerUpdateTask(ColorPickerWidget widget, Vector2D position, SolidColor color) {
		this.widget = widget;
		this.position = position;
		this.color = color;
	}

	@Override
	public final void run() {
		ColorForwarder.forwardColor(widget, position, color);
	}

	public final ColorPickerWidget widget;
	public final Vector2D position;
	public final SolidColor color;
}
