/*
 * Unchecked exception with no members; its getMessage always returns null.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$onPreviewTouch$3$Exception extends RuntimeException {
}
