/*
 * Unchecked exception with only the default constructor; AudioBrowserFieldInjector catches it and
 * discards it.
 */
package com.prinovo.app.motion.activities.audiobrowser;

public class AudioBrowserActivity_MembersInjector$NullPointerException extends RuntimeException {
}
