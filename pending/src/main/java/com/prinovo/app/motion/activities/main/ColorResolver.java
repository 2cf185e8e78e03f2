/*
 * Runnable that, when run, calls MainActivity.attachController with the activity and MC binding
 * captured at construction, so the call can be scheduled instead of made at once.
 */
package com.prinovo.app.motion.activities.main;

import app.ui.binding.MC;

public final class ColorResolver implements Runnable {
    public final MainActivity activity;
    public final MC binding;

    public ColorResolver(MainActivity mainActivity, MC binding) {
        this.activity = mainActivity;
        this.binding = binding;
    }

    @Override
    public final void run() {
        MainActivity.attachController(this.activity, this.binding);
    }
}
