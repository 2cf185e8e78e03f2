/*
 * Runnable that carries one Drawable fixed at construction and passes it to
 * EditActivity$AnimationEndCallback.startAnimation whenever run executes.
 */
package com.prinovo.app.motion.activities;

import android.graphics.drawable.Drawable;

public final class DrawableRunnable implements Runnable {
    public final Drawable drawable;

    public DrawableRunnable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditActivity$AnimationEndCallback.startAnimation(this.drawable);
    }
}
