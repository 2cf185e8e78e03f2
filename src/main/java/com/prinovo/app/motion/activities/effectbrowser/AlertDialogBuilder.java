/*
 * Click listener for one EffectTag in a TagListAdapter; each click passes the adapter, that tag
 * and the clicked view to TagViewHolder.handleTagClick.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

import app.timeline2.EffectTag;

public final class AlertDialogBuilder implements View.OnClickListener {
    public final TagListAdapter adapter;
    public final EffectTag tag;

    public AlertDialogBuilder(TagListAdapter tagListAdapter, EffectTag effectTag) {
        this.adapter = tagListAdapter;
        this.tag = effectTag;
    }

    @Override
    public final void onClick(View view) {
        TagListAdapter.TagViewHolder.handleTagClick(this.adapter, this.tag, view);
    }
}
