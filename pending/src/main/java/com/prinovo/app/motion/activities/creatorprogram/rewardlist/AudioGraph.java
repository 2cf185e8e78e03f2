/*
 * Interface that AudioMath.injectActivity calls with the CreatorRewardListActivity.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist;

public interface AudioGraph {
    void injectActivity(CreatorRewardListActivity activity);
}
