/*
 * Unchecked exception type adding nothing to RuntimeException except a distinct class.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$setupTopBar$9$ArrayOutOfBoundsException extends RuntimeException {
}
