/*
 * Unchecked exception type with only the implicit default constructor.
 */
package com.prinovo.app.motion.activities;

public class SettingsActivity_GeneratedInjector$NullPointerException extends RuntimeException {
}
