/*
 * Unchecked exception type; it declares nothing, so only the default constructor exists.
 */
package com.prinovo.app.motion.activities.audiobrowser;

public class AudioBrowserActivity_GeneratedInjector$ParseException extends RuntimeException {
}
