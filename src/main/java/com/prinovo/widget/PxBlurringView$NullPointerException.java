/*
 * Unchecked exception type that the PxBlurringView setters catch and ignore.
 */
package com.prinovo.widget;

public class PxBlurringView$NullPointerException extends RuntimeException {
}
