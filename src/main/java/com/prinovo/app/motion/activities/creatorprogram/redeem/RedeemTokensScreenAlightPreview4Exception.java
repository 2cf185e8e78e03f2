/*
 * Unchecked exception type with no fields or methods of its own.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public class RedeemTokensScreenAlightPreview4Exception extends RuntimeException {
}
