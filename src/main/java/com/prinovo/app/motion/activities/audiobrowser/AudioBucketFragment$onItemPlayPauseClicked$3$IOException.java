/*
 * Unchecked exception type that declares no members of its own.
 */
package com.prinovo.app.motion.activities.audiobrowser;

public class AudioBucketFragment$onItemPlayPauseClicked$3$IOException extends RuntimeException {
}
