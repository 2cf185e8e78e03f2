package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception caught by HiltMoveTransformFragment around injection and component lookup.
 */
public class Hilt_MoveTransformFragment$ParseException extends RuntimeException {
}
