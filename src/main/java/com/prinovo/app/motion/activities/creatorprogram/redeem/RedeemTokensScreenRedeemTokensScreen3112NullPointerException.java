/*
 * Unchecked exception that adds no state to RuntimeException.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public class RedeemTokensScreenRedeemTokensScreen3112NullPointerException extends RuntimeException {
}
