/*
 * Empty RuntimeException subclass carrying no message, cause or extra data.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$setupTopBar$7$onProgressChanged$1$ArrayOutOfBoundsException extends RuntimeException {
}
