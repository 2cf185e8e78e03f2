/*
 * Unchecked exception whose instances never carry a message, since no constructor takes one.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$onWrapWidthMoveGesture$3$ParseException extends RuntimeException {
}
