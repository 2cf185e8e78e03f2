/*
 * Unchecked exception carrying no message because no constructor accepts one.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$updateFontSpinner$1$ParseException extends RuntimeException {
}
