/*
 * Unchecked exception that adds no state to RuntimeException.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public class RedeemTokensScreenAmazonPreview2Exception extends RuntimeException {
}
