/*
 * Unchecked exception declaring nothing beyond what RuntimeException already provides.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public class RedeemTokensScreenRedeemTokensScreen3111NullPointerException extends RuntimeException {
}
