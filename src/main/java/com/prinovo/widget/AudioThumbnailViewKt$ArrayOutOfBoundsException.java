/*
 * Bare RuntimeException subclass, so it is unchecked and takes no message or cause.
 */
package com.prinovo.widget;

public class AudioThumbnailViewKt$ArrayOutOfBoundsException extends RuntimeException {
}
