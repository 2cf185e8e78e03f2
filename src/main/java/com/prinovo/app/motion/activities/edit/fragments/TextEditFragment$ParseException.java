/*
 * Unchecked exception type with no fields, message or cause of its own.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$ParseException extends RuntimeException {
}
