/*
 * Unchecked RuntimeException subclass that adds no state or behavior.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public class RedeemTokensUseCaseParseException extends RuntimeException {
}
