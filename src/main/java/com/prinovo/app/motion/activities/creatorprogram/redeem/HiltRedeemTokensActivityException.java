/*
 * Unchecked exception with no members; HiltRedeemTokensActivityBase catches and ignores it.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public class HiltRedeemTokensActivityException extends RuntimeException {
}
