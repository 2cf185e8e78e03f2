/*
 * Click listener for one position in an EffectCategoryAdapter; the position is fixed at
 * construction and passed, with the view, to EffectItemHolder.handleItemClick.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class BaseMediaActivity implements View.OnClickListener {
    public final EffectCategoryAdapter adapter;
    public final int position;

    public BaseMediaActivity(EffectCategoryAdapter effectCategoryAdapter, int i) {
        this.adapter = effectCategoryAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        EffectCategoryAdapter.EffectItemHolder.handleItemClick(this.adapter, this.position, view);
    }
}
