/*
 * Unchecked exception, unrelated to ArrayIndexOutOfBoundsException, with a null message.
 */
package com.prinovo.app.motion.databinding;

public class AlightPopupMenuListItemInlineCenteredBinding$ArrayOutOfBoundsException extends RuntimeException {
}
