/*
 * Unchecked exception that AudioMath catches around its Hilt setup calls.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist;

public class HiltCreatorRewardListActivityParseException extends RuntimeException {
}
