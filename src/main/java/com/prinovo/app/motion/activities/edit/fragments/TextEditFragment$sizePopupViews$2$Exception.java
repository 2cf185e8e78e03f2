/*
 * Empty unchecked exception; its getMessage and getCause return null.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$sizePopupViews$2$Exception extends RuntimeException {
}
