/*
 * RuntimeException subclass whose only constructor is the implicit no-argument one.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$setupTopBar$9$onColorChange$1$ParseException extends RuntimeException {
}
