/*
 * Unchecked exception type that adds no state or behaviour to RuntimeException.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$onPreviewTouch$1$Exception extends RuntimeException {
}
