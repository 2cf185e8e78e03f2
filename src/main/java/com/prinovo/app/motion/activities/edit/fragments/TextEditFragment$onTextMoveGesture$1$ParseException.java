/*
 * Empty RuntimeException subclass, so callers catch it without declaring it.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$onTextMoveGesture$1$ParseException extends RuntimeException {
}
