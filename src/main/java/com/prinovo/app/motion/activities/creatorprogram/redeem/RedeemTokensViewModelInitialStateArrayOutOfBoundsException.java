/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public class RedeemTokensViewModelInitialStateArrayOutOfBoundsException extends RuntimeException {
}
