/*
 * Unchecked exception type with no fields and only the default constructor.
 */
package com.prinovo.app.motion.activities.audiobrowser;

public class AudioBucketFragment$updateAudioList$9$ArrayOutOfBoundsException extends RuntimeException {
}
