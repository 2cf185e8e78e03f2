/*
 * Unchecked exception declaring nothing beyond what RuntimeException already provides.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public class RedeemTokensScreenTokopediaPreview1ParseException extends RuntimeException {
}
