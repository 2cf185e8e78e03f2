/*
 * Unchecked exception with no members, which catch clauses can match by type alone.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$setupTopBar$7$ArrayOutOfBoundsException extends RuntimeException {
}
