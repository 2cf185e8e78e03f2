/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$fontPopupViews$2$Exception extends RuntimeException {
}
