/*
 * Unchecked exception that adds no state to RuntimeException.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public class RedeemTokensScreenAlightPreview3Exception extends RuntimeException {
}
