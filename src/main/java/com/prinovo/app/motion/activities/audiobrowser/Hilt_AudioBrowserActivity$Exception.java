/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.app.motion.activities.audiobrowser;

public class Hilt_AudioBrowserActivity$Exception extends RuntimeException {
}
