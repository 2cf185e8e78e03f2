/*
 * Separate from java.lang.NullPointerException, so catching that type misses this.
 */
package com.prinovo.app.motion.databinding;

public class AlightPopupMenuListItemInlineLgBinding$NullPointerException extends RuntimeException {
}
