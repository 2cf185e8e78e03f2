/*
 * Empty unchecked exception type, identified in catch blocks by its class alone.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$onWrapWidthMoveGesture$1$ParseException extends RuntimeException {
}
