/*
 * Unchecked exception type declaring no constructors, fields or methods of its own.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$topBarLayoutChangelistener$1$ArrayOutOfBoundsException extends RuntimeException {
}
