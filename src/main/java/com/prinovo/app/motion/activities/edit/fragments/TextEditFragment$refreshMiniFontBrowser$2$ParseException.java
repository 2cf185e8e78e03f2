/*
 * Unchecked exception type with no state, differing from RuntimeException only by class.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$refreshMiniFontBrowser$2$ParseException extends RuntimeException {
}
