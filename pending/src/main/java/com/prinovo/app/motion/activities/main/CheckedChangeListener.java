/*
 * Stateless relay that hands each checked-state change, meaning the button and its new value, to
 * MainActivity.onToggleChanged2.
 */
package com.prinovo.app.motion.activities.main;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean value) {
        MainActivity.onToggleChanged2(compoundButton, value);
    }
}
