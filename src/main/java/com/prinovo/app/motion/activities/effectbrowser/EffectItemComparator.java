/*
 * Orders EffectTag items by handing both of them, with the fragment given at construction, to
 * EffectDetailFragment.compareByDate.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import java.util.Comparator;

import app.timeline2.EffectTag;

/** [Comparator] of effect tags that uses [EffectDetailFragment]. */
public final class EffectItemComparator implements Comparator {
    public final EffectDetailFragment owner;

    public EffectItemComparator(EffectDetailFragment owner) {
        this.owner = owner;
    }

    /**
     * Delegates to [EffectDetailFragment.compareByDate].
     */
    @Override
    public final int compare(Object para1, Object para2) {
        // The unchecked casts mean a non-EffectTag element throws ClassCastException before
        // compareByDate runs.
        return EffectDetailFragment.compareByDate(owner, (EffectTag) para1, (EffectTag) para2);
    }
}
