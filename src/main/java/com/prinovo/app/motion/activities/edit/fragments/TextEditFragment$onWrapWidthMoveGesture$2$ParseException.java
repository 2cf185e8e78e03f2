/*
 * Marker RuntimeException subclass adding no fields, constructors or methods.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$onWrapWidthMoveGesture$2$ParseException extends RuntimeException {
}
