/*
 * Passes CancelClickListener.getKey() through Zh.lf.qu and returns the result, or null if
 * CreatorRewardListViewModelKeyModuleProvideFactoryNullPointerException is thrown.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist;

public final class CardComponents implements S2.NS {
    public static String getApiKey() {
        try {
            return Zh.lf.qu(CancelClickListener.getKey());
        } catch (CreatorRewardListViewModelKeyModuleProvideFactoryNullPointerException e) {
            return null;
        }
    }
}
