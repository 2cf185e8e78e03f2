/*
 * Unchecked exception that adds no state to RuntimeException.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public class RedeemTokensScreenIOException extends RuntimeException {
}
