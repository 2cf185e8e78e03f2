/*
 * Empty RuntimeException subclass whose instances always have a null message and cause.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$onFontSelected$2$Exception extends RuntimeException {
}
