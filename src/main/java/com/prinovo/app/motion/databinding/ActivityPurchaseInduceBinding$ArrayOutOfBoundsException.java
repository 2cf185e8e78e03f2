/*
 * Unchecked exception outside the ArrayIndexOutOfBoundsException hierarchy, with a null message.
 */
package com.prinovo.app.motion.databinding;

public class ActivityPurchaseInduceBinding$ArrayOutOfBoundsException extends RuntimeException {
}
