/*
 * Unchecked exception type carrying no message, cause or extra state.
 */
package com.prinovo.app.motion.activities.main.newfeature;

public class NewFeatureInfoVersionException extends RuntimeException {}
