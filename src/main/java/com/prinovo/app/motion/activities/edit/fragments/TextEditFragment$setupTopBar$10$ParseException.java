/*
 * Empty unchecked exception, so code throwing it needs no throws declaration.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$setupTopBar$10$ParseException extends RuntimeException {
}
