/*
 * Click listener with no state that hands the view of every click to
 * ScrollEffectHandler.handleAddClick.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class AddClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ScrollEffectHandler.handleAddClick(view);
    }
}
