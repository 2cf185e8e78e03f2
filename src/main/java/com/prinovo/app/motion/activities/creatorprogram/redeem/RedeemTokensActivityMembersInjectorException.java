/*
 * Unchecked exception with no members; RedeemTokensActivityMembersInjector catches and ignores it.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public class RedeemTokensActivityMembersInjectorException extends RuntimeException {
}
