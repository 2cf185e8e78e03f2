/*
 * Unchecked exception type with no members beyond the default constructor.
 */
package com.prinovo.app.motion.activities.audiobrowser;

public class AudioBrowserActivityKt$ArrayOutOfBoundsException extends RuntimeException {
}
