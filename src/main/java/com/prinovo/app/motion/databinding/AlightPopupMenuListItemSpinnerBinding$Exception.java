/*
 * Unchecked RuntimeException subclass with a null message and a null cause.
 */
package com.prinovo.app.motion.databinding;

public class AlightPopupMenuListItemSpinnerBinding$Exception extends RuntimeException {
}
