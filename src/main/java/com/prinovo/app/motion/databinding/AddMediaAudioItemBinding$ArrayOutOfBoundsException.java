/*
 * RuntimeException subclass unrelated to ArrayIndexOutOfBoundsException, carrying no message.
 */
package com.prinovo.app.motion.databinding;

public class AddMediaAudioItemBinding$ArrayOutOfBoundsException extends RuntimeException {
}
