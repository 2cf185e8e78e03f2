package com.prinovo.app.motion.activities.effectbrowser;

import java.text.Collator;
import java.util.Comparator;

import app.timeline2.EffectTag;

/** [Comparator] of effect tags that uses [EffectDetailFragment] and a [Collator]. */
public final class CollatorComparator implements Comparator {
    public final EffectDetailFragment owner;
    public final Collator collator;

    public CollatorComparator(EffectDetailFragment owner, Collator collator) {
        this.owner = owner;
        this.collator = collator;
    }

    /**
     * Delegates to [EffectDetailFragment.compareByName] with the bound collator.
     */
    @Override
    public final int compare(Object para1, Object para2) {
        return EffectDetailFragment.compareByName(owner, collator, (EffectTag) para1, (EffectTag) para2);
    }
}
