/*
 * Unchecked RuntimeException subclass that adds no state or behavior.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist;

public class CreatorRewardListPreviewThirdParseException extends RuntimeException {
}
