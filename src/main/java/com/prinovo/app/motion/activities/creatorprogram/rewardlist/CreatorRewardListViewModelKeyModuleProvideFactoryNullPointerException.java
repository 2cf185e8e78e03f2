/*
 * Unchecked exception that CardComponents.getApiKey catches, returning null instead.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist;

public class CreatorRewardListViewModelKeyModuleProvideFactoryNullPointerException extends RuntimeException {
}
