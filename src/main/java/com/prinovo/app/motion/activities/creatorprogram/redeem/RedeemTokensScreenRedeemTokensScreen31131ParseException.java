/*
 * Unchecked exception type with no fields or methods of its own.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public class RedeemTokensScreenRedeemTokensScreen31131ParseException extends RuntimeException {
}
