/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.app.motion.activities.audiobrowser;

public class AudioCategoryAdapter$Exception extends RuntimeException {
}
