/*
 * Declares an unchecked exception type that adds no fields or behavior.
 */
package com.prinovo.privacy.ui;

public class AlightPrivacySettingsFragment_GeneratedInjector$ParseException extends RuntimeException {}
