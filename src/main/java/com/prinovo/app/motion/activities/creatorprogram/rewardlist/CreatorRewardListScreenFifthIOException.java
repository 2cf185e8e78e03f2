/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.prinovo.app.motion.activities.creatorprogram.rewardlist;

public class CreatorRewardListScreenFifthIOException extends RuntimeException {
}
