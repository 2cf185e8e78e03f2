/*
 * Unchecked, unrelated to ArrayIndexOutOfBoundsException, and without a message or cause.
 */
package com.prinovo.app.motion.databinding;

public class ActivityProjectListAddpopupLargeBinding$ArrayOutOfBoundsException extends RuntimeException {
}
